package fr.quarevan.app.ui.module.user.add

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.login.ui.LoginScreen
import app.login.ui.TopBarContent
import app.ui.account.AddAccountUiModel

/**
 * The add-account form: the forgotten-password button above the login screen, each of whose
 * callbacks becomes an [AddAccountAction] for the view model.
 */
@Composable
fun LoginForm(
    state: AddAccountUiModel,
    onDispatch: (AddAccountAction) -> Unit,
) {
    Column {
        TopBarContent { onDispatch(AddAccountAction.ForgotPassword) }()
        LoginScreen(
            Modifier,
            state,
            onLinkClick = { onDispatch(AddAccountAction.OnAcknowledgeErrorDialog) },
            onChangeLogin = { onDispatch(AddAccountAction.OnChangeLogin(it)) },
            onChangePassword = { onDispatch(AddAccountAction.OnChangePassword(it)) },
            onForgotPassword = { onDispatch(AddAccountAction.ForgotPassword) },
            onValidate = { onDispatch(AddAccountAction.Validate) },
        )(PaddingValues())
    }
}
