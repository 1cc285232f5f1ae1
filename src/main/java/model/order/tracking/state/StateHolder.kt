package model.order.tracking.state

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel
import kotlinx.coroutines.flow.StateFlow

/** Holds the order tracking's published state; [value] is the current one. */
class StateHolder(private val state: StateFlow<OrderTrackingViewModel.OrderTrackingState>) {
    val value: OrderTrackingViewModel.OrderTrackingState get() = state.value
}
