/*
 * Kind-selected function: target holds either the VehicleTypeSelected action or a callback, and
 * value holds the state or the argument to pass through.
 */
package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroAction
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel.RecapUiState

// kind 0 sets the selected vehicle type on the recap state; any other kind forwards the value to target.
class RecapVehicleUpdater(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = value as RecapUiState
                val orderDetails = state.orderDetails
                // A null orderDetails stays null, so the vehicle type is not recorded in that
                // case.
                return state.copy(
                    orderDetails = orderDetails?.copy(
                        vehicleType = (target as DalriTroAction.VehicleTypeSelected).vehicleType,
                    ),
                )
            }

            else -> {
                // The callback's own result is discarded, and this branch returns Unit.
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?).invoke(value)
                return Unit
            }
        }
    }
}
