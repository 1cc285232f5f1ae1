/*
 * Reverse-geocodes one coordinate for the look-on-map view model and writes the outcome into that
 * view model's state. load first clears the address result and republishes the UI state, then runs
 * the lookup. On failure it clears the result again. On success with an address, it either selects
 * an existing POI matched by the address's first line or stores the address as Found, and then
 * emits a selection event.
 */
package fr.quarevan.app.ui.module.lookonmap

import app.routing.ReverseGeocodeUseCase
import map.MapEvent
import app.model.Coordinates

public class LookOnMapLoadCollector(
    private val viewModel: LookOnMapViewModel,
    private val request: Coordinates,
    private val navigateAfterLoad: Boolean,
    private val forceDialogDisplay: MapEvent.Selection,
) {
    /**
     * Must run in a coroutine. After each state write the mapper runs again, so that
     * mutableUiState always reflects the latest copy of the state.
     */
    public suspend fun load() {
        // Clearing before the lookup means the UI shows no stale address while the request is in
        // flight.
        viewModel.state = viewModel.state.copy(addressResult = null)
        viewModel.mutableUiState.value = viewModel.uiMapper.map(viewModel.state)
        viewModel.getAddress.execute(ReverseGeocodeUseCase.ReverseGeocodeRequest(request)).fold(
            {
                // on failure the previous address result is cleared
                viewModel.state = viewModel.state.copy(addressResult = null)
                viewModel.mutableUiState.value = viewModel.uiMapper.map(viewModel.state)
            },
            { result ->
                result.address?.let { retrievedAddress ->
                    val currentState = viewModel.state
                    // The address's line1 is used as the id passed to findPoiById, and a null
                    // line1 skips the lookup, so the address is then stored as Found.
                    val existingPoi = retrievedAddress.line1?.let { currentState.findPoiById(it) }
                    if (existingPoi != null) {
                        viewModel.selectPoi(poi = existingPoi)
                    } else {
                        viewModel.state = viewModel.state.copy(
                            addressResult = AddressResult.Found(retrievedAddress),
                        )
                        viewModel.mutableUiState.value = viewModel.uiMapper.map(viewModel.state)
                    }
                    // Reached from both the POI branch and the found-address branch, but not when
                    // result.address is null, so an empty result leaves the state cleared and
                    // emits no event.
                    viewModel.emitSelectionEvent(
                        forceDisplay = navigateAfterLoad,
                        selection = forceDialogDisplay,
                    )
                }
            },
        )
    }
}
