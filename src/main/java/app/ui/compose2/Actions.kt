package app.ui.compose2

import androidx.compose.runtime.MutableState

/** A field of the login form got the focus: the form enters edit mode. */
class Actions(
    private val actions: AboLoginActions,
    private val isEditing: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!isEditing.value) {
            isEditing.value = true
            actions.onEditModeChanged()
        }
    }
}
