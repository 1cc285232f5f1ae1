package app.article

import android.view.View

/**
 * Click listener that sends the minus operator to the article content item.
 */
class MinusClickListener(
    private val fragment: ArticleFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Passes the subtraction function as a payload to the item at position 1.
        fragment.articleAdapter.notifyItemChanged(1, MinusOperator.minus)
    }
}
