/*
 * Sets shouldUserAcceptTerms to the given flag and always clears hasPendingChanges; with false it
 * matches ResetFormUpdate.
 */
package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class ToggleFlagUpdate(
    private val flag: Boolean
) : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    override fun invoke(currentState: BrilaNoViewModel.State): BrilaNoViewModel.State {
        return currentState.copy(shouldUserAcceptTerms = flag, hasPendingChanges = false)
    }
}
