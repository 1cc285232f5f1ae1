/*
 * Focus callback that copies the field's focused flag into shared state, but only when trackFocus
 * is set; otherwise focus changes are ignored.
 */
package app.ui.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeListener(
    val trackFocus: Boolean,
    val focusState: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (trackFocus) {
            this@FocusChangeListener.focusState.value = focusState.isFocused
        }
    }
}
