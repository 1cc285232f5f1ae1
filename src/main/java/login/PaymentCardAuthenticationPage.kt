package login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.login.ui.LoginScreen
import app.login.ui.TopBarContent
import app.ui.account.AddAccountUiModel

/**
 * The add-account page: the forgotten-password button above the login screen. The login screen's
 * only submit (its button and the password field's Done key) is [onValidateClick]; its login
 * field has no Done action, so [onLoginDone] has nothing to hang on.
 */
@Composable
fun PaymentCardAuthenticationPage(
    state: AddAccountUiModel,
    onForgotPasswordClick: () -> Unit,
    onValidateClick: () -> Unit,
    onAcknowledgeErrorDialog: () -> Unit,
    onChangeLogin: (String) -> Unit,
    onChangePassword: (String) -> Unit,
    onLoginDone: () -> Unit,
    modifier: Modifier?,
) {
    Column(modifier ?: Modifier) {
        TopBarContent(onForgotPasswordClick)()
        LoginScreen(
            Modifier,
            state,
            onLinkClick = onAcknowledgeErrorDialog,
            onChangeLogin = onChangeLogin,
            onChangePassword = onChangePassword,
            onForgotPassword = onForgotPasswordClick,
            onValidate = onValidateClick,
        )(PaddingValues())
    }
}
