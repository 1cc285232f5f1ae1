/*
 * Draws a full-width box padded at the bottom by the theme's large spacing and centers the connect
 * button in it, wiring its click to onConnect.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.colors.ThemeHost.LocalSurfaceColors as LocalAppPalette

/** Body of the login screen: the connect button, centered. */
class LoginScreenBody(val actions: AboLoginActions) {
    @Composable
    operator fun invoke() {
        // This is read from a composition local, so a theme host must provide it above this call.
        val logoSpacing = LocalAppPalette.current.large
        Box(
            modifier = Modifier.padding(bottom = logoSpacing).fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            ConnectButton(modifier = Modifier.align(Alignment.Center), onClick = actions.onConnect)
        }
    }
}
