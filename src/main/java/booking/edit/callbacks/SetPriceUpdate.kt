package booking.edit.callbacks

import app.model.Vehicle2
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class SetPriceUpdate(
    private val price: Vehicle2
) : (BrilaNoViewModel.BrilaNoState) -> BrilaNoViewModel.BrilaNoState {

    /**
     * Stores only price.id as pendingPickUpId. The rest of the Vehicle2 is not kept.
     */
    override fun invoke(current: BrilaNoViewModel.BrilaNoState): BrilaNoViewModel.BrilaNoState {
        return current.copy(pendingPickUpId = price.id)
    }
}
