package booking.edit.callbacks

import app.model.Vehicle2
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class ServicePriceUpdate(
    val priceSource: Vehicle2,
    val viewModel: BrilaNoViewModel
) : (BrilaNoViewModel.BrilaNoState) -> BrilaNoViewModel.BrilaNoState {
    /**
     * selectedOption is read from viewModel.state rather than from currentState, so it can differ
     * from the state being copied.
     */
    override fun invoke(currentState: BrilaNoViewModel.BrilaNoState): BrilaNoViewModel.BrilaNoState {
        return currentState.copy(
            vehicleChangeInfo = currentState.vehicleChangeInfo.copy(
                newVehicule = priceSource,
                selectedOption = viewModel.state.selectedOption
            )
        )
    }
}
