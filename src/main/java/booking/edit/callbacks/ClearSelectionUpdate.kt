package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class ClearSelectionUpdate : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    /**
     * Resets priceState to None. Every other field of the state is carried over unchanged.
     */
    override fun invoke(current: BrilaNoViewModel.State): BrilaNoViewModel.State {
        return current.copy(
            priceState = BrilaNoViewModel.PriceState.None
        )
    }
}
