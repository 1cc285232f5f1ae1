/*
 * Handles the outcome of a van selection for the vehicle at vehicleIndex. When the selected van
 * fits everyone, it launches SelectVehicleLambda. When no van fits, it defers to
 * handleNoVanCanFitAll. A fitting van goes to confirmVanSelection with a retry handler, and a
 * selection that is not a van throws.
 */
package dalritro

import androidx.lifecycle.viewModelScope
import app.cart.SelectVanUseCase
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.SelectVehicleLambda
import kotlinx.coroutines.launch

class RecapVehicleSuspendLambda(
    val viewModel: DalriTroViewModel,
    val vehicleIndex: Int,
) : suspend (SelectVanUseCase.Response) -> Unit {
    override suspend fun invoke(result: SelectVanUseCase.Response) {
        when (result) {
            is SelectVanUseCase.Response.SelectedVanCanFitAllPassengers -> {
                // Launched as a separate coroutine, so this call returns without waiting for the
                // vehicle selection to finish.
                viewModel.viewModelScope.launch(
                    block = SelectVehicleLambda(viewModel, vehicleIndex, null),
                )
            }

            is SelectVanUseCase.Response.SelectedVanHasNoVehicleThatCanFitAllPassengers -> {
                viewModel.handleNoVanCanFitAll(vehicleIndex)
            }

            is SelectVanUseCase.Response.SelectedVehicleIsNotAVan -> {
                error("Selected vehicle is not a van")
            }

            is SelectVanUseCase.Response.VanFittingAllPassengers -> {
                val vehicle = result.vehicle
                viewModel.confirmVanSelection(vehicle, RecapRetryHandler(viewModel, vehicleIndex, vehicle))
            }
        }
    }
}
