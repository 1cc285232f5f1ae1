/*
 * Replaces the pick-up in editedProperties with the given point of interest. Unlike
 * DriverNoteUpdate, it leaves bookingInfo as it was.
 */
package booking.edit.callbacks

import app.model.Destination
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class PaymentMethodUpdate(
    private val paymentMethod: Destination.OnPoi
) : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    override fun invoke(currentState: BrilaNoViewModel.State): BrilaNoViewModel.State {
        return with(currentState) {
            copy(
                editedProperties = currentState.editedProperties.copy(pickUp = paymentMethod)
            )
        }
    }
}
