package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class ClearErrorsUpdate : (BrilaNoViewModel.BrilaNoState) -> BrilaNoViewModel.BrilaNoState {

    /**
     * Only pickupFavorite is reset to null. All other state fields are kept.
     */
    override fun invoke(currentState: BrilaNoViewModel.BrilaNoState): BrilaNoViewModel.BrilaNoState {
        return currentState.copy(pickupFavorite = null)
    }
}
