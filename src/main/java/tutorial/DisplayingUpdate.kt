/*
 * Returns a copy of the tutorial state showing pageIndex in DISPLAYING mode and keeps all other
 * fields.
 */
package tutorial

import fr.quarevan.app.ui.module.tutorial.TutorialViewModel.TutorialState

class DisplayingUpdate(
    val pageIndex: Int,
) : (TutorialState) -> TutorialState {
    override fun invoke(it: TutorialState) = it.copy(
        currentDisplayingPageIndex = pageIndex,
        pagerInteractionType = PagerInteractionType.DISPLAYING,
    )
}
