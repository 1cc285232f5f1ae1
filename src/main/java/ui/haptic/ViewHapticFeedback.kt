/*
 * Plays the view's text-handle-move haptic feedback each time feedback is requested.
 */
package ui.haptic

import android.view.HapticFeedbackConstants
import platform.View2

internal class ViewHapticFeedback(private val view: View2) : HapticFeedback {
    override fun performFeedback() {
        view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
    }
}
