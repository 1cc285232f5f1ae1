package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.quarevan.app.R

/** The button that leaves the password entry (eye icon), tinted [color]. */
@Composable
fun PasswordVisibilityToggle(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(R.drawable.ic_visibility_off),
            contentDescription = stringResource(R.string.ui_component_state_password),
            tint = color,
        )
    }
}
