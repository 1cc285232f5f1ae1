package tutorial

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState
import fr.quarevan.app.ui.module.tutorial.TutorialViewModel.TutorialState

// kind 0 updates the tutorial state, any other kind the order tracking state
class TimeOutOrOrderUpdate(
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The cast follows kind, so a state of the other type throws ClassCastException.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> (it as TutorialState).copy(
            pagerInteractionType = PagerInteractionType.TIME_OUT,
        )
        else -> (it as OrderTrackingUiState).copy(
            isLoading = false,
        )
    }
}
