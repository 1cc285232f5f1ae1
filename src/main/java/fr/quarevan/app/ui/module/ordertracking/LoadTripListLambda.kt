/*
 * Fetches the trip list and pushes it into the owner's UI state through a map-state updater.
 */
package fr.quarevan.app.ui.module.ordertracking

import ordertracking.ui.MapStateUpdater
import kotlinx.coroutines.CoroutineScope

class LoadTripListLambda(private val owner: OrderTrackingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed use case or a missing list gives null, which is still dispatched rather than
        // skipped.
        val tripList = owner.tripListUseCase
            .invoke(Unit)
            .getOrNull()
            ?.tripFareRecapList
        owner.dispatch(
            owner.uiState,
            MapStateUpdater(owner, tripList),
        )
    }
}
