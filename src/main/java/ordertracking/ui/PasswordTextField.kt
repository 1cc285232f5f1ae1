package ordertracking.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.form.SupportingText
import app.compose.form.TextField

/**
 * A password field (area: accounts): masked unless [isPasswordVisible], with a trailing button
 * that calls [onPasswordVisibilityClick]; the error shows through [supportingText].
 */
@Composable
fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    isError: Boolean = false,
    supportingText: SupportingText? = null,
    keyboardActions: KeyboardActions = KeyboardActions(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onPasswordVisibilityClick: () -> Unit = {},
    isPasswordVisible: Boolean = false,
) = TextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    label = label,
    supportingText = supportingText,
    readOnly = false,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
    trailingContent = {
        IconButton(onClick = onPasswordVisibilityClick) { Icon(Icons.Default.Lock, contentDescription = null) }
    },
)
