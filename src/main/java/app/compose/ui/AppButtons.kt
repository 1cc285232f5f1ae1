package app.compose.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.colors.ThemeHost.LocalSurfaceColors as LocalDimensions
import app.ui.text.AppBar as TitleText
import appbar.AppBar
import fr.quarevan.app.R
import theme.AppTheme

/** The buttons of the dialogs. */
object AppButtons {
    /** A dialog's top bar: its [text], and a close button that calls [onClick] while [enabled]. */
    @Composable
    fun TopBar(text: String, onClick: () -> Unit, enabled: Boolean) {
        AppBar(
            navigationIcon = {
                IconButton(onClick = onClick, enabled = enabled) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.loyalty_alert_close))
                }
            },
            title = { TitleText(text, AppTheme.colors.textPrimary, TextAlign.Start) },
            actions = {},
            height = LocalDimensions.current.topBarHeight,
        )
    }
}
