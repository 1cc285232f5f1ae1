/*
 * Shows the login text field of the sign-in form; the text and error come from the caller and
 * every edit goes back through onChangeLogin, so the field holds no state of its own.
 */
package app.login.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.compose.form.SupportingText
import app.compose.form.TextField
import fr.quarevan.app.R

@Composable
fun LoginFieldContent(
    login: String,
    error: String?,
    onChangeLogin: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only an error with non-whitespace text counts, so null, "" and "  " all leave the field in
    // its normal state.
    val isLoginError = error.isNullOrBlank().not()

    TextField(
        value = login,
        onValueChange = onChangeLogin,
        modifier = modifier,
        label = stringResource(id = R.string.authentication_form_login_label),
        readOnly = false,
        supportingText = SupportingText(error.orEmpty(), isLoginError),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    )
}
