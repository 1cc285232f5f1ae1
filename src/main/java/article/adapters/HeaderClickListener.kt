/*
 * Forwards taps on the header card to the adapter's headerListener to toggle options.
 */
package article.adapters

import android.view.View

class HeaderClickListener(private val adapter: ArticleAdapter) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.headerListener?.toggleOptionSmall()
    }
}
