package usecase

/**
 * A saved address as the saved-address form loads it (FavoriteResult.addressForm), which the form's
 * state is built from.
 */
class FavoriteUpdate {

    data class FavoriteResult(val addressForm: AddressForm)

    /**
     * [id] is the saved address's key; [isFavorite] marks an address the form shows read-only.
     */
    data class AddressForm(
        val id: String?,
        val label: String?,
        val baseAddress: BaseAddress,
        val category: Category,
        val isHome: Boolean,
        val isWork: Boolean,
        val isFavorite: Boolean,
        val additionalInfo: String?,
    )

    /** The address itself, with the text that names it to the user. */
    data class BaseAddress(val details: app.model.AddressDetails, val friendlyDescription: String?)

    /** In the order the form's title reads them. */
    enum class Category { FAVORITE, HOME_OR_WORK, OTHER }
}
