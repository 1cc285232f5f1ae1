/*
 * Sets both the accept-terms flag and the pending-changes flag to false and keeps the rest of the
 * state.
 */
package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class ResetFormUpdate : (BrilaNoViewModel.State) -> BrilaNoViewModel.State {

    override fun invoke(current: BrilaNoViewModel.State): BrilaNoViewModel.State {
        return current.copy(
            shouldUserAcceptTerms = false,
            hasPendingChanges = false
        )
    }
}
