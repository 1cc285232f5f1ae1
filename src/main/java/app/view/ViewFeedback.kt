package app.view

import android.view.View

/** The haptic feedback of a view (3: a virtual key press, see HapticFeedbackConstants). */
object ViewFeedback {
    fun perform(feedbackConstant: Int, view: View): Boolean = view.performHapticFeedback(feedbackConstant)
}
