package app.view.visibility

import android.view.View

/** Visibility helpers for the screens' root views. */
object TimeConstants {
    /** Shows [view] (ViewModelFragment calls it on its root once created). */
    fun ensureVisible(view: View) {
        view.visibility = View.VISIBLE
    }
}
