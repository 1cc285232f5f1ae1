package ordertracking.ui

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel.OrderTrackingState

/**
 * State transform that replaces only the loading flag and keeps every other field.
 */
class LoadingStateUpdater(private val loading: Boolean) : (OrderTrackingState) -> OrderTrackingState {

    override fun invoke(state: OrderTrackingState): OrderTrackingState = state.copy(loading = loading)
}
