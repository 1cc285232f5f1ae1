package app.ui.compose2

/** Callbacks for login actions. */
data class AboLoginActions(
    val onLoginFieldChanged: (String) -> Unit,
    val onPasswordFieldChanged: (String) -> Unit,
    val onConnect: () -> Unit,
    val onTypedLogin: () -> Unit,
    val onForgottenPassword: () -> Unit,
    val onTypedPassword: () -> Unit,
    val onSynchronizationDataRetry: () -> Unit,
    val onSynchronizationDataCancel: () -> Unit,
    val onEditModeChanged: () -> Unit
)
