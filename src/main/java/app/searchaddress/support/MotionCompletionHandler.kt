/*
 * Runs when the search screen's motion transition completes and acts only for the closed_end
 * state. In that state it selects a leading house number in a pre-filled query and shows an
 * optional hint. If the hint is marked bold, it also shakes the field. It then focuses the field
 * and opens the keyboard. It returns true for closed_end and false for any other state.
 */
package app.searchaddress.support

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import app.view.visibility.showKeyboard
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment

class MotionCompletionHandler(
    private val fragment: SearchAddressFragment
) : (MotionLayout, Int) -> Boolean {
    override fun invoke(view: MotionLayout, resId: Int): Boolean {
        if (resId == R.id.closed_end) {
            val preFilledQuery = fragment.navArgs.preFilledQuery
            if (preFilledQuery != null) {
                val label = preFilledQuery
                run {
                    // Selects a leading house number, if any.
                    Regex("^\\d{1,4}[A-Z]?").find(label)?.let { match ->
                        if (match.range.first == 0) {
                            fragment.binding.searchEdit.setSelection(0, match.value.length)
                        }
                    }
                }
            }
            fragment.navArgs.searchHintAttributes?.let { hintAttrs ->
                fragment.binding.searchEdit.hint = hintAttrs.hint
                if (hintAttrs.isBold) {
                    val editText = fragment.binding.searchEdit
                    editText.setHintTextColor(ContextCompat.getColor(editText.context, R.color.hint_anim))
                    ObjectAnimator
                        .ofFloat(editText, "translationY", -10f, 10f, 0f)
                        .apply {
                            duration = 200
                            interpolator = LinearInterpolator()
                            // With repeatCount 2, the -10, 10, 0 path plays three times, about 600
                            // ms in all, before the listener restores the hint colour.
                            repeatCount = 2
                            addListener(HintColorResetListener(editText))
                            start()
                        }
                }
            }
            fragment.binding.searchEdit.requestFocus()
            fragment.binding.searchEdit.showKeyboard()
            return true
        }
        return false
    }
}
