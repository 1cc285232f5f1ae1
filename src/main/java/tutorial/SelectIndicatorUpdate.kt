/*
 * Copies the tutorial state, setting targetPageIndex to pageIndex and marking the interaction
 * INDICATOR_SELECTED, and leaves the current page untouched.
 */
package tutorial

import fr.quarevan.app.ui.module.tutorial.TutorialViewModel.TutorialState

class SelectIndicatorUpdate(val pageIndex: Int) : (TutorialState) -> TutorialState {
    override fun invoke(it: TutorialState) = it.copy(
        targetPageIndex = pageIndex,
        pagerInteractionType = PagerInteractionType.INDICATOR_SELECTED,
    )
}
