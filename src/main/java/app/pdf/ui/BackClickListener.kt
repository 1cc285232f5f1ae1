package app.pdf.ui

import android.app.Activity
import android.view.View

/** The reader's back arrow: goes back as the back key does. */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
