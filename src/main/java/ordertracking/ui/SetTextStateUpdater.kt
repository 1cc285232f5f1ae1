/*
 * Produces a copy of the tracking state with only its text replaced, null included.
 */
package ordertracking.ui

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel.OrderTrackingState

class SetTextStateUpdater(private val text: String?) : (OrderTrackingState) -> OrderTrackingState {

    override fun invoke(state: OrderTrackingState): OrderTrackingState {
        return state.copy(text = text)
    }
}
