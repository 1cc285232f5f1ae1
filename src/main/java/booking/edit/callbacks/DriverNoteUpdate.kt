package booking.edit.callbacks

import app.model.Destination
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class DriverNoteUpdate(
    private val note: Destination
) : (BrilaNoViewModel.BrilaNoState) -> BrilaNoViewModel.BrilaNoState {

    /**
     * Sets destination and nulls bookingInfo in the same copy, so an earlier bookingInfo never
     * survives this update.
     */
    override fun invoke(currentState: BrilaNoViewModel.BrilaNoState): BrilaNoViewModel.BrilaNoState {
        return with(currentState) {
            copy(
                editedProperties = editedProperties.copy(destination = note, bookingInfo = null)
            )
        }
    }
}
