/*
 * Sends the holder's current value, as its toString text, into the view model's state channel.
 */
package ordertracking.ui

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel
import model.order.tracking.state.StateHolder

class StateToStringEmitter(
    private val viewModel: OrderTrackingViewModel,
    private val state: StateHolder) {

    suspend fun emit() {
        viewModel.stateChannel.emit(state.value.toString())
    }
}
