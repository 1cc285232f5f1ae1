package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class ResetFormUpdate : (BrilaNoViewModel.BrilaNoState) -> BrilaNoViewModel.BrilaNoState {

    override fun invoke(current: BrilaNoViewModel.BrilaNoState): BrilaNoViewModel.BrilaNoState {
        // Clears both flags together. ToggleFlagUpdate, by contrast, can set shouldUserAcceptTerms
        // to true.
        return current.copy(
            shouldUserAcceptTerms = false,
            hasPendingChanges = false
        )
    }
}
