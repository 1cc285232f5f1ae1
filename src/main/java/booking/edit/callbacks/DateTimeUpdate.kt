package booking.edit.callbacks

import app.model.BookingInfo
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class DateTimeUpdate(
    private val viewModel: BrilaNoViewModel,
    private val dateTime: BookingInfo
) : (BrilaNoViewModel.BrilaNoState) -> BrilaNoViewModel.BrilaNoState {

    /**
     * destination is read from viewModel.state rather than current. dropoffDestination is always
     * cleared when this bookingInfo is applied.
     */
    override fun invoke(current: BrilaNoViewModel.BrilaNoState): BrilaNoViewModel.BrilaNoState {
        return with(current) {
            copy(
                editedProperties = editedProperties.copy(
                    destination = viewModel.state.pendingPickUpWaitingForWaitingOption,
                    bookingInfo = dateTime
                ),
                dropoffDestination = null
            )
        }
    }
}
