/*
 * Writes the given boolean into isDuringPeakHour and keeps every other field of the state.
 */
package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class SetLoadingUpdate(
    private val loading: Boolean
) : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    override fun invoke(currentState: BrilaNoViewModel.State): BrilaNoViewModel.State {
        return currentState.copy(isDuringPeakHour = loading)
    }
}
