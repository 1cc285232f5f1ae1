package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Leaves the edit mode of the login form: hides the keyboard and clears the fields' focus. */
class HideKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val isEditing: MutableState<Boolean>,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        focusManager.clearFocus()
        isEditing.value = false
    }
}
