/*
 * Puts the field's hint back to its normal colour when an animation ends; the other callbacks do
 * nothing.
 */
package app.searchaddress.support

import android.animation.Animator
import android.widget.EditText
import androidx.core.content.ContextCompat
import fr.quarevan.app.R

class HintColorResetListener(private val editText: EditText) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        // Android also calls onAnimationEnd after a cancel, so the colour is restored either way.
        editText.setHintTextColor(ContextCompat.getColor(editText.context, R.color.hint))
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
