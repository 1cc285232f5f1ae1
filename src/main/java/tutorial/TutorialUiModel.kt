/*
 * Describes the tutorial pager. The defaults give an empty pager on page 0 in DISPLAYING mode with
 * zero progress.
 */
package tutorial

import app.tutorial.TutorialItem
import java.time.Duration

data class TutorialUiModel(
    val pages: List<TutorialItem.TutorialPicture> = emptyList(),
    val currentDisplayingPageIndex: Int = 0,
    val targetedPageIndex: Int? = null,
    val pagerInteractionType: PagerInteractionType = PagerInteractionType.DISPLAYING,
    val progress: Float = 0f,
    val progressIntervalDuration: Duration = Duration.ZERO,
    val nextPageIndex: Int? = null,
)
