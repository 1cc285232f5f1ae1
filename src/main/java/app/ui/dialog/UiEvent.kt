package app.ui.dialog

/**
 * What the user did in a dialog the app shows by its state's id: cancelled it, or confirmed the
 * text typed in it (null when the field held no text).
 */
sealed class UiEvent {
    abstract val id: String

    data class Cancel(override val id: String) : UiEvent()

    data class TextConfirm(override val id: String, val text: String?) : UiEvent()
}
