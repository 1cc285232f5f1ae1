/*
 * Drives map rendering from the view model's UI state while the fragment is at least CREATED. Each
 * state first updates the pointer indicator with the minimum taxi ETA. A default state then
 * renders its markers directly. A focused pick-up recap instead launches a block on the view
 * lifecycle that moves the camera and shows that pick-up's marker alone.
 */
package homemap2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.ktx.launchOnViewLifecycle
import app.home.MapState as HomeMapUiState
import pointerindicator.MapPointerIndicatorAction as MapPointerEvent
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import fr.quarevan.app.ui.module.home.map.MapMarkers
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeUiState(fragment: HomeMapFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // collectLatest cancels unfinished handling of an older state when a newer one arrives.
        fragment.viewModel.state.collectLatest { state ->
            fragment.mapPointerIndicatorViewModel.onAction(MapPointerEvent.Update(state.minimumTaxisEta))
            when (state) {
                is HomeMapUiState.DefaultState -> fragment.renderMarkers(state)
                is HomeMapUiState.FocusedPickUpRecapState -> fragment.launchOnViewLifecycle(
                    focusedPickUpRecapBlock(fragment, state)
                )
            }
        }
    }
}

/** A focused pick-up on the recap: the camera goes to it, and the map shows its marker alone. */
internal fun focusedPickUpRecapBlock(fragment: HomeMapFragment, state: HomeMapUiState.FocusedPickUpRecapState): suspend () -> Unit = {
    fragment.g7GoogleMap.moveCamera(state.orderAddressTargetPoint)
    fragment.renderMarkers(HomeMapUiState.DefaultState(MapMarkers(trip = MapMarkers.Trip(state.orderAddressMarker, null))))
}
