/*
 * Stores the given point as the pick-up waiting for a meeting point; editedProperties is not
 * changed.
 */
package booking.edit.callbacks

import app.model.Destination
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class PriceDetailsUpdate(
    private val details: Destination.OnPoi
) : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    override fun invoke(currentState: BrilaNoViewModel.State): BrilaNoViewModel.State {
        return currentState.copy(pendingPickUpWaitingForMeetingPoint = details)
    }
}
