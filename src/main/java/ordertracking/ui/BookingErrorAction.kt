package ordertracking.ui

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel

/** The update [error] received before any booking ([BookingLoader]): the view model's booking error handling shows it. */
class BookingErrorAction(
    private val viewModel: OrderTrackingViewModel,
    private val error: Throwable,
) : (OrderTrackingViewModel.OrderTrackingState) -> Unit {
    override fun invoke(state: OrderTrackingViewModel.OrderTrackingState) = viewModel.handleBookingError(error)
}
