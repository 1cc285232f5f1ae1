package app.ui.compose2

import androidx.compose.ui.focus.FocusState

/** Calls onFocused on focus gain; on focus loss with a non-blank text, calls onUnfocused. */
class PasswordFieldFocusListener(
    val text: String,
    val onFocused: () -> Unit,
    val onUnfocused: () -> Unit
) : (FocusState) -> Unit {
    /**
     * Text is captured at construction, so the blank check uses that value.
     */
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            onFocused()
        } else if (text.isNotBlank()) {
            onUnfocused()
        }
    }
}
