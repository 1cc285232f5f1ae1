/*
 * Opens the waiting-option picker for a POI destination: the destination is parked as pending,
 * then options for its POI type are fetched and passed with that type to the navigation.
 */
package fr.quarevan.app.ui.module.home.map

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionArgs
import home.SelectOrderWaitingOptionNavigation
import app.model.Destination
import waitingoption.WaitingOptionsUseCase.WaitingOptionRequest

internal suspend fun HomeMapViewModel.openWaitingOption(request: Destination.OnPoi) {
    homeMapState = homeMapState.copy(pendingPickUpAddressUpdateWaitingForWaitingOption = request)

    val poiType = request.poi.type
    // On failure no navigation happens, yet the pending destination stays set.
    getWaitingOptions(WaitingOptionRequest(poiType)).getOrNull()?.let { response ->
        val args = SelectOrderWaitingOptionArgs(
            poiWaitingOptions = response.waitingOptions,
            selectedType = poiType,
        )
        homeNavigationSharedViewModel.navigate(SelectOrderWaitingOptionNavigation(args))
    }
}
