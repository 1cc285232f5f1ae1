/*
 * Makes the same state change as DisplayingUpdate: a copy with pageIndex shown and the interaction
 * type set to DISPLAYING.
 */
package tutorial

import fr.quarevan.app.ui.module.tutorial.TutorialViewModel.TutorialState

class ResetToDisplayingUpdate(
    val pageIndex: Int,
) : (TutorialState) -> TutorialState {
    override fun invoke(it: TutorialState) = it.copy(
        currentDisplayingPageIndex = pageIndex,
        pagerInteractionType = PagerInteractionType.DISPLAYING,
    )
}
