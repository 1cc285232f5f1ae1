package fr.quarevan.app.ui.module.home.overlays.preorder

import android.content.res.Resources
import app.model.Cart
import app.status.Status
import fr.quarevan.app.R
import permission.LocationPermissionStatus

/** Turns the order cart into what the pre-order overlay shows. */
class PreOrderPresenter(val resources: Resources) {

    fun toState(cart: Cart, locationPermission: LocationPermissionStatus?): DradaDexState {
        val text = resources.getString(R.string.user_bookings_details_passenger_item_title, cart.passengerCount.toString())
        return DradaDexState(
            passengerIconResId = R.drawable.ic_passenger,
            // Passengers are counted for a ride with a vehicle chosen or to be chosen by default.
            passengerSelection = DradaDexState.PassengerSelection(
                isVisible = cart.pickUpAddress != null,
                contentDescription = "${resources.getString(R.string.common_purpose_dot)} : ${cart.passengerCount}",
                text = text,
            ),
            locationPermission = locationPermission,
        )
    }

    /** The order's passenger row and status from the cart; whether it may be confirmed is kept. */
    fun toPreOrderState(cart: Cart, previous: PreOrderContract.PreOrderState): PreOrderContract.PreOrderState =
        previous.copy(
            isPassengerSelectionVisible = cart.pickUpAddress != null,
            passengerIconResId = R.drawable.ic_passenger,
            passengerCount = cart.passengerCount,
            status = if (cart.pickUpAddress != null) Status.Ready else Status.Pending,
        )

    fun confirmation(passengerCount: Int): PreOrderDialog {
        val label = resources.getString(R.string.user_bookings_details_passenger_item_title, passengerCount.toString())
        return PreOrderDialog(
            resources.getString(R.string.preorder_confirm_title),
            listOf(PreOrderDialog.PreOrderItem(label, passengerCount)),
        )
    }
}
