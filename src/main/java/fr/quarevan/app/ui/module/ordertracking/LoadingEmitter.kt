/*
 * Forwards each loading flag it receives into the owner's UI state as a loading-state update.
 */
package fr.quarevan.app.ui.module.ordertracking

import kotlinx.coroutines.flow.FlowCollector
import ordertracking.ui.LoadingStateUpdater

class LoadingEmitter(private val owner: OrderTrackingViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        owner.dispatch(owner.uiState, LoadingStateUpdater(value))
    }
}
