package app.ui.compose2

import androidx.compose.ui.focus.FocusState

/** Calls onFocused on focus gain; on focus loss with a non-blank text, reports the typed password. */
class LoginFieldFocusListener(
    val onFocused: () -> Unit,
    val text: String,
    val actions: AboLoginActions
) : (FocusState) -> Unit {
    /**
     * Focus loss with blank text reports nothing; any non-blank text triggers onTypedPassword.
     */
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            onFocused()
        } else if (text.isNotBlank()) {
            actions.onTypedPassword()
        }
    }
}
