package app.ui.rating

import app.place.Address
import fr.quarevan.app.ui.module.booking.rating.Actions
import fr.quarevan.app.ui.module.booking.rating.BookingRatableDialogFragment

class AddressSelectedHandler(
    val fragment: BookingRatableDialogFragment
):Function2<Address, Boolean, Unit>{

    /**
     * Forwards the address and the flag unchanged to the view model as an AddressSelected action.
     */
    override fun invoke(address: Address, value: Boolean) {
        fragment.viewModel.onAction(Actions.AddressSelected(address,value))
    }
}
