/*
 * Forwards a tap on the header's action icon to the adapter's actionListener.
 */
package article.adapters

import android.view.View

class ActionClickListener(private val adapter: ArticleAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.actionListener?.onActionClick()
    }
}
