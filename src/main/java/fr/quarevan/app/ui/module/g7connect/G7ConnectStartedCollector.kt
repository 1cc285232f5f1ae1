/*
 * Feeds the geolocator's location flow into the connect view model while the fragment is at least
 * STARTED. repeatOnLifecycle starts a new collection each time the fragment reaches STARTED and
 * cancels it when it drops below. Each emitted state becomes an OnLocationUpdated event carrying
 * its coordinates.
 */
package fr.quarevan.app.ui.module.g7connect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import location.LocationState

class G7ConnectStartedCollector(private val fragment: G7ConnectFragment) {
    /**
     * Suspends until the fragment's lifecycle is destroyed, so call it from a coroutine tied to
     * the fragment.
     */
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            G7ConnectRequestCollector(fragment).run()
        }
    }

    class G7ConnectRequestCollector(private val fragment: G7ConnectFragment) {
        suspend fun run() {
            fragment.geoLocator.locations.collect(G7ConnectEventCollector(fragment))
        }

        class G7ConnectEventCollector(private val fragment: G7ConnectFragment) :
            FlowCollector<LocationState> {
            override suspend fun emit(value: LocationState) {
                fragment.viewModel.handleAction(G7ConnectEvent.OnLocationUpdated(value.coordinates))
            }
        }
    }
}
