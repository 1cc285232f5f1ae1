/*
 * Holds one composable lambda that draws the guest option label in the theme's primary text color,
 * so every caller reuses the same instance.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import text.BodyText

internal object ProfileComposables {
    // Label of the guest option
    val textLambda: @Composable () -> Unit = {
        BodyText(
            text = stringResource(2132017208),
            color = app.colors.ThemeHost.LocalThemeColors.current.textPrimary
        )
    }
}
