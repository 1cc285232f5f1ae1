package fr.quarevan.app.ui.module.tip

sealed class TipAction {
    /** Sends the amount shown. */
    data object Confirm : TipAction()
    /** Closes the message. */
    data object Dismiss : TipAction()
    /** Leaves the screen (the toolbar's back button). */
    data object Return : TipAction()
    /** The sent message's button: its composition is cleared, then the screen closes. */
    data object Dispatch : TipAction()
    data class ChangeAmount(val text: String) : TipAction()
    data class Select(val item: TipState.Item) : TipAction()
}
