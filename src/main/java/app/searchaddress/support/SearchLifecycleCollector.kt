/*
 * Forwards location updates to the shared view model while the fragment is at least started. Each
 * LocationState from the formatter's locations flow becomes a LocationUpdated action carrying its
 * coordinates.
 */
package app.searchaddress.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment
import location.LocationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import search.SearchViewModelAction

class SearchLifecycleCollector(
    private val fragment: SearchAddressFragment
) {
    suspend fun CoroutineScope.collect() {
        // repeatOnLifecycle starts the block each time the fragment reaches STARTED and cancels it
        // when the fragment drops below. This call suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            GeoLocationCollector(fragment).collect()
        }
    }

    private class GeoLocationCollector(
        private val fragment: SearchAddressFragment
    ) {
        suspend fun collect() {
            fragment.formatter.locations.collect(LocationStateEmitter(fragment))
        }

        class LocationStateEmitter(
            private val fragment: SearchAddressFragment
        ) : FlowCollector<LocationState> {
            override suspend fun emit(value: LocationState) {
                fragment.sharedViewModel.send(SearchViewModelAction.LocationUpdated(value.coordinates))
            }
        }
    }
}
