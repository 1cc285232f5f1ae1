package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class ClearSelectionUpdate : (BrilaNoViewModel.BrilaNoState) -> BrilaNoViewModel.BrilaNoState {

    /**
     * Resets priceState to NonePrice. Every other field of the state is carried over unchanged.
     */
    override fun invoke(current: BrilaNoViewModel.BrilaNoState): BrilaNoViewModel.BrilaNoState {
        return current.copy(
            priceState = BrilaNoViewModel.BrilaNoState.PriceState.NonePrice
        )
    }
}
