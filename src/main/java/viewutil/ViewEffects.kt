package viewutil

import android.view.View

/** Effects a screen plays on one of its views as the user acts. */
object ViewEffects {

    /** Plays the haptic feedback [feedbackConstant] (a HapticFeedbackConstants value) on [view]. */
    @JvmStatic
    fun perform(feedbackConstant: Int, view: View) {
        view.performHapticFeedback(feedbackConstant)
    }
}
