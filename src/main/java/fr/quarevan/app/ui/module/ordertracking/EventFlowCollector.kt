/*
 * Collects the geolocator's location flow into a TrackingEmitter, suspending the caller while
 * collection lasts.
 */
package fr.quarevan.app.ui.module.ordertracking

class EventFlowCollector(
    private val fragment: OrderTrackingFragment
) {
    suspend fun run() {
        fragment.geoLocator.locations.collect(TrackingEmitter(fragment))
    }
}
