package app.debug

import kotlinx.coroutines.CoroutineScope as H_2

class OrderTrackingStubsLoader(
    val dependencies: TrackingDependencies,
) {
    /**
     * Returns what the holder's getStubs yields, suspending while it runs.
     */
    suspend operator fun invoke(coroutineScope: H_2): Any? =
        dependencies.orderTrackingStubsHolder.getStubs()
}
