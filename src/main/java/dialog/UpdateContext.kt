package dialog

/** What a dialog's [app.ui.dialog.UiEvent.Update] (or its [app.ui.dialog.UiEvent.NoUpdate]) is about. */
sealed class UpdateContext {
    /** The answer goes into the order cart. */
    data object CartUpdateContext : UpdateContext()
}
