/*
 * Suspending call that returns the result of the order tracking stubs holder's getStubs.
 */
package app.debug

import kotlinx.coroutines.CoroutineScope

class OrderTrackingStubsLoader(
    val dependencies: TrackingDependencies,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Any? =
        dependencies.orderTrackingStubsHolder.getStubs()
}
