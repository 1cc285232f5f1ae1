/*
 * Click handler that triggers the hosting activity's back action. It does nothing while the
 * fragment has no activity.
 */
package app.article

import android.view.View

class BackClickListener(val fragment: ArticleDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity?.onBackPressed()
    }
}
