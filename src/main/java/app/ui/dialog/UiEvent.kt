package app.ui.dialog

/**
 * What the user did in a dialog the app shows by its state's id: cancelled it, confirmed the
 * text typed in it (null when the field held no text), or answered with a change (or none).
 */
sealed class UiEvent {
    abstract val id: String

    data class Cancel(override val id: String) : UiEvent()

    data class TextConfirm(override val id: String, val text: String?) : UiEvent()

    /** A dialog's answer that updates what [updateContext] names, or leaves it as it was. */
    sealed class UpdateEvent : UiEvent() {
        abstract val updateContext: dialog.UpdateContext?
    }

    /** The answer [payload] goes into what [updateContext] names (a cart change for the cart). */
    data class Update(
        override val id: String,
        val payload: app.cart.CartUseCase.Request,
        override val updateContext: dialog.UpdateContext?,
    ) : UpdateEvent()

    /** The dialog closed with nothing to change. */
    data class NoUpdate(override val id: String, override val updateContext: dialog.UpdateContext?) : UpdateEvent()
}
