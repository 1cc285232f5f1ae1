/*
 * Records the given vehicle and the currently selected option as the previous selection in
 * vehicleChangeInfo.
 */
package booking.edit.callbacks

import app.model.Vehicle2
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class ServicePriceUpdate(
    val priceSource: Vehicle2,
    val viewModel: BrilaNoViewModel
) : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {
    override fun invoke(currentState: BrilaNoViewModel.State): BrilaNoViewModel.State {
        // The option is read from viewModel.state, not from currentState, so it can differ if
        // currentState is not the view model's latest state.
        return currentState.copy(
            vehicleChangeInfo = currentState.vehicleChangeInfo.copy(
                previouslySelectedVehicle = priceSource,
                previouslySelectedOption = viewModel.state.selectedOption()
            )
        )
    }
}
