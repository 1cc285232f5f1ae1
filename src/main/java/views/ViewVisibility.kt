package views

import android.view.View

/** Shows or hides the view with a fade; a view already in that state is left as it is. */
fun View.setVisibilityAnimated(visible: Boolean) {
    if ((visibility == View.VISIBLE) == visible) {
        if (visible) {
            animate().cancel()
            animate().alpha(1f).start()
        }
        return
    }
    animate().cancel()
    if (visible) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).start()
    } else {
        animate().alpha(0f).withEndAction { visibility = View.GONE }.start()
    }
}
