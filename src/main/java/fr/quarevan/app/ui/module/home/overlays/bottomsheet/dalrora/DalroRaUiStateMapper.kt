/*
 * Builds the sheet's UI model from the view model state, resolving strings and drawables through
 * Android resources and the app brand. Address states become labels, spoken descriptions and
 * action icons, while the user and cart decide which buttons are enabled and how they are styled.
 * The companion turns a cart address into the address state that toUiModel later reads, so both
 * sides share the same meaning of empty, selected and null.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import android.content.res.Resources
import brand.AppBrand
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaViewModel.DalroRaState
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaViewModel.DalroRaState.DalroRaAddressState
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaViewModel.DalroRaState.DalroRaAddressState.DalroRaAddressEmpty
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaViewModel.DalroRaState.DalroRaAddressState.DalroRaAddressSelected
import app.model.Cart
import app.model.Destination
import app.model.AddressOrigin
import app.model.SubscriberAccount

class DalroRaUiStateMapper(
    val appBrand: AppBrand,
    val resources: Resources
) {

    fun toUiModel(state: DalroRaState): DalroRaUiModel {
        // Under the ABO brand an instant cart item does not enable the buttons; on other brands
        // any item does. A null item disables both buttons on every brand.
        val isSubmitEnabled = if (appBrand == AppBrand.ABO) {
            state.item != null && state.item !is Cart.CartItem.Instant
        } else {
            state.item != null
        }

        val address1Text = getAddressText(state.pickUp)
        val address2Text = getAddressText(state.dropOff)

        // A missing user hides both address action icons.
        val isAllowedToOrder = state.user != null
        val cart = state.cart

        // Only a selected pick-up flagged isPickUp gets the positioning icon; toAddressState below
        // sets that flag only for a plain address when pick-up is not mandatory.
        val startButtonIcon: Int? = if (state.pickUp is DalroRaAddressSelected && state.pickUp.isPickUp) {
            R.drawable.ic_map_positioning
        } else {
            null
        }
        // The favorite icon appears on the drop-off field only once a drop-off has been selected.
        val firstAddressActionIcon = if (state.dropOff is DalroRaAddressSelected) {
            R.drawable.ic_favorite
        } else {
           null
        }
        // Guests always see the available hint. Other users see it only when the cart item reports
        // it is available, so a null cart or a null item gives the unavailable text.
        val finishButtonTextAvailabilitySuffix = if (state.user?.isGuest == true || (cart?.item?.isAvailable() == true)) {
            R.string.order_launcher_booking_button_available
        } else {
            R.string.order_launcher_booking_button_now_unavailable
        }

        return DalroRaUiModel(
            pickUpAddress = DalroRaUiModel.AddressFieldUiModel(
                hint = resources.getString(R.string.order_launcher_booking_from),
                label = address1Text,
                contentDescription = formatAddressString(R.string.order_launcher_booking_from_empty_content_description, address1Text),
                actionIconRes = startButtonIcon,
                isActionVisible = isAllowedToOrder && startButtonIcon != null
            ),
            dropOffAddress = DalroRaUiModel.AddressFieldUiModel(
                hint = resources.getString(finishButtonTextAvailabilitySuffix),
                label = address2Text,
                contentDescription = formatAddressString(R.string.order_launcher_booking_destination_empty_content_description, address2Text),
                actionIconRes = firstAddressActionIcon,
                isActionVisible = isAllowedToOrder && firstAddressActionIcon != null
            ),
            immediateButton = DalroRaUiModel.DalroRaSubmitButtonUiModel(
                text = resources.getString(R.string.order_launcher_booking_intantly),
                contentDescription = resources.getString(R.string.order_launcher_booking_intantly_content_description),
                iconRes = R.drawable.ic_order_launcher_book_now,
                backgroundRes = null,
                isSecondary = false,
                isEnabled = isSubmitEnabled
            ),
            laterButton = DalroRaUiModel.DalroRaSubmitButtonUiModel(
                text = resources.getString(R.string.order_launcher_booking_later),
                contentDescription = resources.getString(R.string.order_launcher_booking_later_content_description),
                iconRes = R.drawable.ic_order_launcher_book_later,
                backgroundRes = if (state.user?.isPremium() == true) {
                    // The premium check runs before the business flag, so a premium business
                    // subscriber gets the premium background and a non-premium business subscriber
                    // gets the plain one.
                    R.drawable.bg_btn_order_launcher_book_later_premium
                } else if ((state.user as? SubscriberAccount)?.isBusiness == true) {
                    R.drawable.bg_btn_order_launcher_book_later
                } else {
                    // Every other user, including a null user, gets no background override.
                    null
                },
                isSecondary = true,
                isEnabled = isSubmitEnabled
            ),
            isLoading = state.isLoading
        )
    }

    /**
     * A null state gives no label, the empty state gives a fixed placeholder string, and a
     * selected state gives the label of whichever of the three destination kinds it holds.
     */
    private fun getAddressText(state: DalroRaAddressState?): String? = when (state) {
        null -> null
        DalroRaAddressEmpty -> {
            resources.getString(R.string.order_launcher_booking_dropoff_address_empty)
        }
        is DalroRaAddressSelected -> {
            when (val address = state.address) {
                is Destination.OnAddress -> {
                    address.address.label
                }
                is Destination.OnPoi -> {
                    address.poi.labelToDisplay
                }
                is Destination.OnUserAddress -> {
                    address.userAddress.label
                }
            }
        }
    }

    private fun formatAddressString(
        contentDescriptionRes: Int,
        text: String?
    ): String {
        // When there is no label, the suffix becomes an empty argument, so the description
        // template is still filled in but nothing is appended after it.
        val formattedAddress = text?.let {
            resources.getString(
                R.string.order_launcher_booking_destination_content_description_suffix,
                it
            )
        }.orEmpty()

        return resources.getString(
            contentDescriptionRes,
            formattedAddress
        )
    }

    companion object {
        /**
         * When pick-up is mandatory, any known position counts as selected with isPickUp false,
         * and a null position gives null. Otherwise, a missing address gives the empty state, a
         * user's own choice gives a selected state, and a suggestion gives null.
         */
        fun toAddressState(
            positionInfo: Cart.CartAddress?,
            isPickUpMandatory: Boolean
        ): DalroRaAddressState? {
            return if (isPickUpMandatory) {
                positionInfo?.let {
                    DalroRaAddressSelected(it.address, false)
                }
            } else {
                // A suggested position is not shown as a selected address
                if (positionInfo?.address == null) {
                    DalroRaAddressEmpty
                } else if (positionInfo.origin !is AddressOrigin.Suggestion) {
                    val address = positionInfo.address
                    // isPickUp is true only for a plain address. For example, a chosen POI becomes
                    // selected with isPickUp false, so toUiModel shows no positioning icon for it.
                    DalroRaAddressSelected(address, address is Destination.OnAddress)
                } else {
                    null
                }
            }
        }
    }
}
