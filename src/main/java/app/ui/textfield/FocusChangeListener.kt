package app.ui.textfield

import R.q0_2
import i0.x_2

class FocusChangeListener(
    val trackFocus: Boolean,
    val focusState: q0_2<Boolean>
) : (x_2) -> Unit {
    override fun invoke(focusState: x_2) {
        // Focus events are ignored unless trackFocus is set.
        if (trackFocus) {
            this@FocusChangeListener.focusState.value = focusState.a()
        }
    }
}
