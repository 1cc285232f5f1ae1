package ordertracking.ui

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel

/** The navigation of a ride that has ended ([BookingLoader]): the tracking ends and the screen leaves. */
class AccountRepository(private val viewModel: OrderTrackingViewModel) : (OrderTrackingViewModel.OrderTrackingState) -> Unit {
    override fun invoke(state: OrderTrackingViewModel.OrderTrackingState) = viewModel.endTracking()
}
