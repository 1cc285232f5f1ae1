package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class ClearErrorsUpdate : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    /**
     * Only bookingPickupFavorite is reset to null. All other state fields are kept.
     */
    override fun invoke(currentState: BrilaNoViewModel.State): BrilaNoViewModel.State {
        return currentState.copy(bookingPickupFavorite = null)
    }
}
