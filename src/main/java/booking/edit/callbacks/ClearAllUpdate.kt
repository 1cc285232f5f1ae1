package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class ClearAllUpdate : (BrilaNoViewModel.BrilaNoState) -> BrilaNoViewModel.BrilaNoState {

    /**
     * Clears only pendingPickUpId. SetPriceUpdate sets this field from a Vehicle2 id.
     */
    override fun invoke(current: BrilaNoViewModel.BrilaNoState): BrilaNoViewModel.BrilaNoState {
        return current.copy(
            pendingPickUpId = null
        )
    }
}
