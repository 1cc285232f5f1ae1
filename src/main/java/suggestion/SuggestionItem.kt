package suggestion

import androidx.annotation.DrawableRes
import app.address2.AddressUiModel

/**
 * One suggestion of the address search (the place it names, its icon and its text), as the
 * suggestion list draws it through [toModel].
 */
data class SuggestionItem(
    val addressId: String,
    @DrawableRes val iconRes: Int,
    val title: CharSequence,
) {
    fun toModel(): AddressUiModel = AddressUiModel(addressId, iconRes, title)
}
