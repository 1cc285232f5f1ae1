package booking.edit.callbacks

import app.model.Destination
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class DriverNoteUpdate(
    private val note: Destination
) : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    /**
     * Sets the pick-up and nulls bookingInfo in the same copy, so an earlier bookingInfo never
     * survives this update.
     */
    override fun invoke(currentState: BrilaNoViewModel.State): BrilaNoViewModel.State {
        return with(currentState) {
            copy(
                editedProperties = editedProperties.copy(pickUp = note, bookingInfo = null)
            )
        }
    }
}
