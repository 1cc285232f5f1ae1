/*
 * Copies each state update the use case's flow emits into the view model state.
 */
package fr.quarevan.app.ui.module.ordertracking

import app.util.requireValue

suspend inline fun stateUpdateCollect(viewModel: OrderTrackingViewModel) {
    val result = viewModel.stateUpdateUseCase.execute(Unit)
    val flow = result.requireValue()
    // Suspends until the flow completes.
    flow.collect { update ->
        viewModel.state = viewModel.state.copy(stateUpdate = update)
    }
}
