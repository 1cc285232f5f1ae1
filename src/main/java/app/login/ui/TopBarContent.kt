/*
 * Draws a top bar button with the forgotten-password label and forwards its click to onAction,
 * packaged as a composable function object that takes no arguments.
 */
package app.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.ui.topBarButton
import fr.quarevan.app.R

internal class TopBarContent(
    private val onAction: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        topBarButton(
            text = stringResource(id = R.string.authentication_action_password_forgotten),
            onClick = onAction
        )
    }
}
