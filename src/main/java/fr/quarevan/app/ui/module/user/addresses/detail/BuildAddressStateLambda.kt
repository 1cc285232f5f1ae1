/*
 * Maps a loaded favorite result into the form state the detail screen shows. The title always
 * comes from the address's friendly description. The description is chosen from the category and
 * the home and work flags. The edit, delete, home and work permissions depend on whether the
 * address is already a favorite, the screen's address type and the forced flags.
 */
package fr.quarevan.app.ui.module.user.addresses.detail

import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioViewModel.AddressFormState
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioViewModel as AddressDetailViewModel
import mapping.AddressMapper
import app.model.AddressType
import usecase.FavoriteUpdate.FavoriteResult
import kotlin.NoWhenBranchMatchedException

private suspend fun buildAddressState(
    userAddress: FavoriteResult,
    viewModel: AddressDetailViewModel,
    forcedFavoriteHome: Boolean,
    addressType: AddressType,
    forcedFavoriteWork: Boolean,
    prefillInput: String?
): AddressFormState {
    val addressForm = userAddress.addressForm
    val isFavorite = addressForm.isFavorite
    val initialFormAddress = addressForm.baseAddress

    val title = initialFormAddress.friendlyDescription
    val res = viewModel.res

    // Drop the label when it just repeats the address
    val label = addressForm.label.takeIf { it != initialFormAddress.friendlyDescription }
    // Branches on the category's position in its enum, so reordering those constants changes which
    // title is picked, and any position above 2 throws. In category 1, home wins over work, and
    // the label is used only when neither flag is set.
    val longTitle = when (addressForm.category.ordinal) {
        0 -> res.favoriteTitle
        1 -> when {
            addressForm.isHome -> res.homeTitle
            addressForm.isWork -> res.workTitle
            else -> label
        }
        2 -> label
        else -> throw NoWhenBranchMatchedException()
    }

    val mappedType = AddressMapper.mapToAddressType(addressForm)
    return AddressFormState(
        address = initialFormAddress,
        title = title,
        description = longTitle,
        addressType = mappedType,
        additionalInfo = addressForm.additionalInfo,
        canBeHome = !forcedFavoriteHome && addressType == AddressType.FAVORITE && !isFavorite,
        canBeWork = !forcedFavoriteWork && addressType == AddressType.FAVORITE && !isFavorite,
        isEditable = !isFavorite,
        canBeDeleted = !isFavorite,
        favoriteId = addressForm.id,
        prefillInput = prefillInput
    )
}
