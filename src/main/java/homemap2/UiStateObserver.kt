package homemap2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.ktx.launchOnViewLifecycle
import app.home.HomeMapUiState
import app.pointer.MapPointerEvent
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeUiState(fragment: HomeMapFragment) {
    // Uses the fragment lifecycle here, not viewLifecycleOwner as in the order reset observer.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // collectLatest cancels an unfinished render when a newer state arrives.
        fragment.viewModel.state.collectLatest { state ->
            fragment.mapPointerIndicatorViewModel.onEvent(MapPointerEvent.Update(state.minimumTaxisEta))
            when (state) {
                is HomeMapUiState.DefaultState -> fragment.renderMarkers(state)
                is HomeMapUiState.FocusedPickUpRecapState -> fragment.launchOnViewLifecycle(
                    focusedPickUpRecapBlock(fragment, state)
                )
            }
        }
    }
}
