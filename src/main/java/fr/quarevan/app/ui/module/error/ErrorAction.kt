package fr.quarevan.app.ui.module.error

/** The user's actions on the blocking error screen. */
sealed class ErrorAction : ErrorViewState {
    /** Try the launch again. */
    data object Retry : ErrorAction()
}
