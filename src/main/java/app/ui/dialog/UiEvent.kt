package app.ui.dialog

/** What a dialog's buttons report (CancelListener, TextConfirmListener). */
sealed class UiEvent {
    abstract val dialogId: String

    /** The dialog was cancelled. */
    data class Cancel(override val dialogId: String) : UiEvent()

    /** The text typed in the dialog was confirmed; null when the field held no text. */
    data class TextConfirm(override val dialogId: String, val text: String?) : UiEvent()
}
