package app.article

import android.view.View

/**
 * Click listener that sends the plus operator to the article content item.
 */
class PlusClickListener(
    private val fragment: ArticleFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Passes the addition function as a payload to the item at position 1.
        fragment.articleAdapter.notifyItemChanged(1, FloatPlusFunction)
    }
}
