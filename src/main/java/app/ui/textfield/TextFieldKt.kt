package app.ui.textfield

import E0.c_2
import E0.f_2
import I.A0_2
import I.z0_2
import L.T4_2
import L.i2_2
import N0.G_2
import N0.d0_2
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
    keyboardOptions: A0_2 = A0_2(7, 0, 27),
    padding: z0_2 = z0_2(null, null, 63),
    label: String? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    minWidth: Float = T4_2.a,
    minHeight: Float = T4_2.a,
    leadingIcon: (() -> Unit)? = null,
    trailingToggle: () -> Unit = {},
) {
    // The field keeps no visibility state of its own; the caller holds passwordVisible and flips
    // it from trailingToggle.
    val visualTransformation: d0_2 = if (passwordVisible) d0_2.a_2.a else G_2(0)

    // Solo se muestra el botón de visibilidad cuando hay contenido.
    val suffix: (@Composable () -> Unit)? = if (value.isEmpty()) null else {
        { VisibilityToggleIcon(passwordVisible = passwordVisible, onToggle = trailingToggle) }
    }

    // Always one line with maxLines 1, whatever the caller asks; keyboardOptions and padding pass
    // through unchanged.
    TextFieldComponents.OutlinedTextFieldLayout(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        readOnly = readOnly,
        label = label,
        trailingIcon = suffix,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        padding = padding,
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
    // Icon and description both switch on passwordVisible, so they stay in step with the
    // transformation above.
    val iconRes = if (passwordVisible) R.drawable.ic_visibility_off else R.drawable.ic_visibility_on
    val contentDescription = if (passwordVisible) {
        f_2.a(R.string.ui_component_state_password)
    } else {
        f_2.a(R.string.ui_component_state_password_visible)
    }

    // The whole padded icon is the click target, spaced by the theme's icon spacing.
    i2_2.a(
        painter = c_2.a(iconRes),
        contentDescription = contentDescription,
        tint = ThemeHost.LocalThemeColors.current.iconTint,
        modifier = Modifier
            .padding(horizontal = ThemeHost.LocalSurfaceColors.current.spacing)
            .clickable(onClick = onToggle),
    )
}
