package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import vehicle.VehicleSelection

/**
 * Handles on vehicle selected.
 *
 * Update state with the new vehicleUi
 */
internal class SelectionLambda(
    private val viewModel: DalriTroViewModel,
) {
    suspend operator fun invoke(selection: VehicleSelection.Selected) {
        // Only the preselected vehicle changes; every other uiState field is kept by copy.
        viewModel.uiState = viewModel.uiState.run {
            copy(
                preselectedVehicleUiModel = selection.vehicleUiModel,
            )
        }
    }
}
