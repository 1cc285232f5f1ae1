/*
 * Lays out the login form, with the login and password fields and the forgotten-password link
 * stacked at the top and a full-width submit button set apart below. All values come from
 * AddAccountUiModel and every edit or click leaves through the callbacks, so the form keeps no
 * state. The same onValidate runs from the submit button and from the password field's keyboard
 * Done action.
 */
package app.login.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.account.AddAccountUiModel
import app.colors.ThemeHost
import spacing.VerticalSpacer
import app.compose.ui2.LabelButton
import fr.quarevan.app.R

@Composable
fun LoginFormContent(
    uiModel: AddAccountUiModel,
    onChangeLogin: (String) -> Unit,
    onChangePassword: (String) -> Unit,
    onForgotPassword: () -> Unit,
    onValidate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceEvenly puts equal free height before, between and after its two children, the field
    // group and the button, so the button sits apart from the fields rather than directly under
    // them.
    Column(
        modifier = modifier.fillMaxSize().padding(
            horizontal = ThemeHost.LocalSurfaceColors.current.horizontalPadding,
            vertical = ThemeHost.LocalSurfaceColors.current.verticalPadding
        ),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            LoginFieldContent(uiModel.login, uiModel.loginError, onChangeLogin)

            PasswordFieldContent(uiModel.password, uiModel.passwordError, onChangePassword,onValidate)

            VerticalSpacer()

            LabelButton(
                text = stringResource(id = R.string.login_forgot_password_link),
                onClick = onForgotPassword
            )
        }
        LabelButton(
            modifier = Modifier.fillMaxWidth(), text = stringResource(id = R.string.authentication_action_go_login), onClick = onValidate,
        )
    }
}
