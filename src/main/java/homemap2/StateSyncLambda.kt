/*
 * Syncs the map markers with a state event once the orchestrator's queue is empty.
 */
package homemap2

import app.di.poi.awaitQueueEmpty
import app.injection2.StateSyncEvent
import fr.quarevan.app.ui.module.home.map.HomeMapFragment

internal suspend fun syncState(fragment: HomeMapFragment, event: StateSyncEvent) {
    fragment.homeStateOrchestrator.awaitQueueEmpty()
    fragment.mapMarkerHelper.sync(event)
}
