/*
 * While the view model's lifecycle owner is resumed, pairs the order cart with the latest non-null
 * map coordinates, observes taxis in that visible region, and writes them into the map state.
 * Collection stops below RESUMED and restarts from scratch on return.
 */
package homemap2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import fr.quarevan.app.ui.module.home.map.HomeMapViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class ViewStateCollector(
    private val viewModel: HomeMapViewModel
) {

    suspend fun run() {
        viewModel.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            combine(
                viewModel.orderCartState.orderCart.distinctUntilChangedBy(OrderCartKeySelector()),
                viewModel.mapCoordinates.filterNotNull(),
                ::Pair
            )
                .flatMapLatest { (orderCart, coordinates) ->
                    viewModel.observeTaxisInVisibleRegion(orderCart, coordinates)
                }
                .collectLatest {
                    // Clear the previous taxis and ETA before publishing the new ones
                    viewModel.homeMapState = viewModel.homeMapState.copy(taxis = emptyList(), minimumTaxisEta = null)
                    viewModel.publishMapState()
                    // The second publish carries the new taxis and their minimum ETA.
                    viewModel.homeMapState = viewModel.homeMapState.copy(taxis = it.taxis, minimumTaxisEta = it.eta)
                    viewModel.publishMapState()
                }
        }
    }
}
