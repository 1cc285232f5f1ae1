package booking.edit.callbacks

import app.model.BookingInfo
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class DateTimeUpdate(
    private val viewModel: BrilaNoViewModel,
    private val dateTime: BookingInfo
) : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    /**
     * The pending pick-up is read from viewModel.state rather than current, and always cleared when
     * this bookingInfo (the chosen waiting option) is applied.
     */
    override fun invoke(current: BrilaNoViewModel.State): BrilaNoViewModel.State {
        return with(current) {
            copy(
                editedProperties = editedProperties.copy(
                    pickUp = viewModel.state.pendingPickUpWaitingForWaitingOption,
                    bookingInfo = dateTime
                ),
                pendingPickUpWaitingForWaitingOption = null
            )
        }
    }
}
