package app.ui.rating

import maininfo.Address
import fr.quarevan.app.ui.module.booking.rating.BookingRatingAction as Actions
import fr.quarevan.app.ui.module.booking.rating.BookingRatableDialogFragment

class AddressSelectedHandler(
    val fragment: BookingRatableDialogFragment
):Function2<Address, Boolean, Unit>{

    /**
     * Forwards the address and the flag unchanged to the view model as a FavoriteToggled action.
     */
    override fun invoke(address: Address, value: Boolean) {
        fragment.viewModel.onAction(Actions.FavoriteToggled(address,value))
    }
}
