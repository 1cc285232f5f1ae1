/*
 * Provides a row-scoped composable label that looks up a string resource by its numeric ID and
 * shows it as button text in the theme's onPrimary color.
 */
package app.kiosk.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.text.ButtonText
import app.colors.ThemeHost.LocalThemeColors

object ButtonComposables {
    val ButtonLabel: @Composable RowScope.() -> Unit = {
        val s = stringResource(2132017563)
        ButtonText(
            color = LocalThemeColors.current.onPrimary,
            text = s
        )
    }
}
