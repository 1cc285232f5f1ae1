/*
 * Composables for a single-line password field. SimpleTextField picks masking from passwordVisible
 * and hands everything to OutlinedTextFieldLayout, adding VisibilityToggleIcon as the trailing
 * icon. No visibility state is kept here: the caller owns passwordVisible and must flip it in
 * trailingToggle, which the icon's click invokes.
 */
package app.ui.textfield

import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Icon
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fr.quarevan.app.R
import app.colors.ThemeHost

@Composable
fun SimpleTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    passwordVisible: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    padding: KeyboardActions = KeyboardActions(),
    label: String? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    minWidth: Dp = TextFieldDefaults.MinWidth,
    minHeight: Dp = TextFieldDefaults.MinHeight,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingToggle: () -> Unit = {},
) {
    // Masking is the default: false hides the text with PasswordVisualTransformation, and true
    // shows it raw.
    val visualTransformation: VisualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()

    // Solo se muestra el botón de visibilidad cuando hay contenido.
    val suffix: (@Composable () -> Unit)? = if (value.isEmpty()) null else {
        { VisibilityToggleIcon(passwordVisible = passwordVisible, onToggle = trailingToggle) }
    }

    // The parameter named padding carries keyboard actions, not spacing, and is forwarded as
    // keyboardActions.
    OutlinedTextFieldLayout(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        readOnly = readOnly,
        label = label,
        trailingIcon = suffix,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = padding,
        maxLines = 1,
        singleLine = true,
        minWidth = minWidth,
        minHeight = minHeight,
        leadingIcon = leadingIcon,
    )
}

@Composable
internal fun VisibilityToggleIcon(
    passwordVisible: Boolean,
    onToggle: () -> Unit,
) {
    // The drawable is inverted relative to state: the off icon shows while the password is
    // visible, and the on icon shows while it is hidden.
    val iconRes = if (passwordVisible) R.drawable.ic_visibility_off else R.drawable.ic_visibility_on
    // The content description follows the same inversion, choosing the visible-state string only
    // while the text is masked.
    val contentDescription = if (passwordVisible) {
        stringResource(R.string.ui_component_state_password)
    } else {
        stringResource(R.string.ui_component_state_password_visible)
    }

    // Because clickable comes after padding, only the icon inside the themed spacing reacts to
    // taps.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        tint = ThemeHost.LocalThemeColors.current.iconTint,
        modifier = Modifier
            .padding(horizontal = ThemeHost.LocalSurfaceColors.current.spacing)
            .clickable(onClick = onToggle),
    )
}
