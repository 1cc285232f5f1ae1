package press2

import com.selnevia.sdk.modules.press.article.PressArticleActivity

/**
 * Runnable that calls [PressArticleActivity.showArticleFragment] with the given index.
 */
class PressArticleRunnable(private val activity: PressArticleActivity, private val index: Int, ) : Runnable {
    /**
     * Shows the fragment at the index fixed at construction. The index is not range-checked here.
     */
    override fun run() {
        activity.showArticleFragment(index)
    }
}
