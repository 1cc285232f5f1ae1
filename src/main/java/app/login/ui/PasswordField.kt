/*
 * Shows the password field of the sign-in form, with an error state, a show/hide toggle and a
 * keyboard Done action that submits the form. The text and error come from the caller, while
 * visibility is local state. On Done, ValidateKeyboardAction hides the soft keyboard and then
 * calls onValidate.
 */
package app.login.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.compose.form.SupportingText
import fr.quarevan.app.R
import ordertracking.ui.PasswordTextField

@Composable
fun PasswordFieldContent(
    password: String,
    error: String?,
    onChangePassword: (String) -> Unit,
    onValidate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isPasswordError = error.isNullOrBlank().not()
    val keyboardController = LocalSoftwareKeyboardController.current
    // rememberSaveable keeps the show/hide choice across configuration changes; it starts hidden
    // and each toggle click flips it.
    var passwordVisibility by rememberSaveable { mutableStateOf(value = false) }

    PasswordTextField(
        value = password,
        onValueChange = onChangePassword,
        modifier = modifier,
        label = stringResource(id = R.string.authentication_form_password_label),
        isError = isPasswordError,
        supportingText = SupportingText(error.orEmpty(), isPasswordError),
        keyboardActions = KeyboardActions(
            onDone = remember(keyboardController, onValidate) {
                ValidateKeyboardAction(keyboardController, onValidate)
            }
        ),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        onPasswordVisibilityClick = { passwordVisibility = !passwordVisibility },
        isPasswordVisible = passwordVisibility,
    )
}
