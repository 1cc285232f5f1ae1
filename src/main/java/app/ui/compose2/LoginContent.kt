/*
 * Builds the login screen as a vertically scrolling column: a three-slot top bar, a centered
 * title, then the login field and the password field. Values come from LoginUiState (login,
 * password and their errors), and user input goes back through the AboLoginActions callbacks. Both
 * fields share one focusRequester, typography, height and color set. isEditing, focusManager and
 * keyboardController are handed down to PasswordSection in the top bar's right slot. It must be
 * invoked during composition with the padding values supplied by the enclosing screen.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.layout.centeredThreeColumnLayout
import app.login.LoginUiState
import app.ui.text.AppBar
import app.colors.ThemeAccessor

/** Login screen content. */
class LoginContent(
    val state: LoginUiState,
    val actions: AboLoginActions,
    val onFieldFocused: () -> Unit,
    val focusRequester: FocusRequester,
    val keyboardController: SoftwareKeyboardController?,
    val isEditing: MutableState<Boolean>,
    val focusManager: FocusManager
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Remembered so the scroll position survives recomposition.
        val scrollState = rememberScrollState()
        // Modifiers apply in order: the given padding first, then the theme padding, then the IME
        // inset. The content can therefore scroll clear of the open keyboard, and fillMaxSize
        // fills what is left after the paddings.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(paddingValues)
                .padding(
                    horizontal = ThemeAccessor.dimensions.horizontalPadding,
                    vertical = ThemeAccessor.dimensions.verticalPadding
                )
                .padding(WindowInsets.ime.asPaddingValues())
                .fillMaxSize()
        ) {
            // Three slots hold the forgotten-password button on the left, the centered logo and the password section on
            // the right. The status bar padding keeps it clear of the system bar.
            centeredThreeColumnLayout(
                { LoginFooter(actions)() },
                logoLambda,
                { PasswordSection(keyboardController, isEditing, focusManager)() },
                ThemeAccessor.dimensions.topBarHeight,
                Modifier.statusBarsPadding()
            )
            AppBar(
                text = stringResource(2132017251),
                color = ThemeAccessor.colors.textPrimary,
                textAlign = TextAlign.Center
            )
            // Every color except the transparent background is textPrimary. The set is built once
            // per composition and given to both fields so they look alike.
            val textFieldColors = TextFieldDefaults.textFieldColors(
                textColor = ThemeAccessor.colors.textPrimary,
                backgroundColor = Color.Transparent,
                cursorColor = ThemeAccessor.colors.textPrimary,
                focusedIndicatorColor = ThemeAccessor.colors.textPrimary,
                unfocusedIndicatorColor = ThemeAccessor.colors.textPrimary,
                focusedLabelColor = ThemeAccessor.colors.textPrimary
            )
            val fieldHeight = 48.dp
            val typography = ThemeAccessor.typography.body
            // The lambda is cached while actions stays equal. Since AboLoginActions is a data
            // class, equality compares each callback, and a changed callback yields a new lambda.
            val onLoginChange = remember(actions) {
                { login: String -> actions.onLoginFieldChanged(login) }
            }
            RenderTextField(
                state.login,
                onLoginChange,
                state.loginError,
                actions.onTypedLogin,
                onFieldFocused,
                typography,
                fieldHeight,
                textFieldColors,
                focusRequester
            )
            // Keyed the same way as the login callback, but wrapped in PasswordTypedListener,
            // which forwards the text to onPasswordFieldChanged.
            val onPasswordChange = remember(actions) { PasswordTypedListener(actions) }
            // Unlike the login field, it gets the whole actions object and the keyboard
            // controller, and it shares the same focusRequester.
            RenderInputField(
                state.password,
                onPasswordChange,
                state.passwordError,
                actions,
                onFieldFocused,
                typography,
                fieldHeight,
                textFieldColors,
                keyboardController,
                focusRequester
            )
        }
    }
}
