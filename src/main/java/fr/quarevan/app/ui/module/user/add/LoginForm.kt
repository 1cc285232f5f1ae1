package fr.quarevan.app.ui.module.user.add

import androidx.compose.runtime.Composable
import app.ui.account.AddAccountUiModel
import login.PaymentCardAuthenticationPage

/**
 * The add-account form: the page whose callbacks each become an [AddAccountAction] for the view
 * model (as AddAccountContentLambda sends them).
 */
@Composable
fun LoginForm(
    state: AddAccountUiModel,
    onDispatch: (AddAccountAction) -> Unit,
) {
    PaymentCardAuthenticationPage(
        state = state,
        onForgotPasswordClick = { onDispatch(AddAccountAction.ForgotPassword) },
        onValidateClick = { onDispatch(AddAccountAction.Validate) },
        onAcknowledgeErrorDialog = { onDispatch(AddAccountAction.OnAcknowledgeErrorDialog) },
        onChangeLogin = { onDispatch(AddAccountAction.OnChangeLogin(it)) },
        onChangePassword = { onDispatch(AddAccountAction.OnChangePassword(it)) },
        onLoginDone = { onDispatch(AddAccountAction.Validate) },
        null,
    )
}
