package ordertracking.ui

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel

/** The navigation of a booking no longer under way ([BookingLoader]): the tracking ends and the screen leaves. */
class TrackingNavigation(private val viewModel: OrderTrackingViewModel) : (OrderTrackingViewModel.OrderTrackingState) -> Unit {
    override fun invoke(state: OrderTrackingViewModel.OrderTrackingState) = viewModel.endTracking()
}
