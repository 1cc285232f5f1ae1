package views

import android.view.View

/** Hides the view and frees its space. */
fun View.hide() {
    visibility = View.GONE
}
