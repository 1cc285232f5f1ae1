/*
 * Toggles the fragment's overlay on each click, fading it out over 300 ms when it is visible and
 * fading it in otherwise, without touching the bottom panel.
 */
package app.article

import android.view.View
import app.ui.fadeIn
import app.ui.fadeOut

/**
 * Click listener that shows or hides the small option panel.
 */
class OptionToggleListener(
    private val fragment: ArticleFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val overlay = fragment.binding.overlay
        val isVisible = overlay.visibility == View.VISIBLE

        val overlayView = fragment.binding.overlay
        if (isVisible) {
            overlayView.fadeOut(true, 300L)
        } else {
            overlayView.fadeIn(true, 300L)
        }
    }
}
