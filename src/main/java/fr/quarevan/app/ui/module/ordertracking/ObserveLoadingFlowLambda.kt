/*
 * Collects the owner's loading flow into a LoadingEmitter. It stays suspended until the flow ends
 * or the coroutine is cancelled.
 */
package fr.quarevan.app.ui.module.ordertracking

import kotlinx.coroutines.CoroutineScope

class ObserveLoadingFlowLambda(private val owner: OrderTrackingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.loadingFlow.collect(LoadingEmitter(owner))
    }
}
