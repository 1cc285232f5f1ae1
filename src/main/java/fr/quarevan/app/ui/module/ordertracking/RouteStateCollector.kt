/*
 * Feeds taxi states, passed through Ck.M_2, to a PolylineAnimator; collectLatest restarts handling
 * whenever a newer state arrives.
 */
package fr.quarevan.app.ui.module.ordertracking

import kotlinx.coroutines.flow.collectLatest
import jalvilin.TaxiMapViewModel

class RouteStateCollector(
    private val routeSource: TaxiMapViewModel,
    private val fragment: OrderTrackingFragment
) {
    suspend fun run() {
        Ck.M_2(routeSource.taxiState).collectLatest(PolylineAnimator(fragment))
    }
}
