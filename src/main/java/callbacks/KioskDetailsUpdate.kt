package callbacks

import app.resources.KioskDetailsResponse
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

/** Puts the price tiers of the app's resources, as they come back, into the edition state. */
class KioskDetailsUpdate(
    private val resources: KioskDetailsResponse,
) : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    override fun invoke(currentState: BrilaNoViewModel.State): BrilaNoViewModel.State {
        return currentState.copy(estimatePrices = resources.estimatePrices)
    }
}
