package app.article

import android.view.View

/**
 * Click listener that asks the article listener to close the article.
 */
class ArticleCloseListener(
    private val fragment: ArticleFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Does nothing when no parent listener was attached.
        fragment.listener?.onClose()
    }
}
