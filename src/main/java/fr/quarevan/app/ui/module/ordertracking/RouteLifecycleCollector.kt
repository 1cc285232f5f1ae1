/*
 * Runs a RouteStateCollector while the fragment's view lifecycle is at least CREATED; run suspends
 * until that lifecycle is destroyed, then returns.
 */
package fr.quarevan.app.ui.module.ordertracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvilin.TaxiMapViewModel

class RouteLifecycleCollector(
    private val fragment: OrderTrackingFragment,
    private val routeSource: TaxiMapViewModel
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            RouteStateCollector(routeSource, fragment).run()
        }
    }
}
