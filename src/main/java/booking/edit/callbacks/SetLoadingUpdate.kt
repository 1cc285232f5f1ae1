package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class SetLoadingUpdate(
    private val loading: Boolean
) : (BrilaNoViewModel.BrilaNoState) -> BrilaNoViewModel.BrilaNoState {

    /**
     * The loading argument is written to isDuringPeakHour. No other field changes.
     */
    override fun invoke(currentState: BrilaNoViewModel.BrilaNoState): BrilaNoViewModel.BrilaNoState {
        return currentState.copy(isDuringPeakHour = loading)
    }
}
