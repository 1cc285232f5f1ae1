/*
 * Keeps two composable icon lambdas as single object-level instances, each drawing a resource
 * image with a resource content description and a tint read from the current theme colours.
 */
package app.ordertracking.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.colors.ThemeHost

internal object BottomSheetSingletons {
    /**
     * The tint is read from the composition local each time the lambda runs, so it follows the
     * theme in effect at that point.
     */
    internal val infoIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131232285),
            contentDescription = stringResource(2132018002),
            tint = ThemeHost.LocalThemeColors.current.iconTint,
        )
    }
    /**
     * Uses the accent colour rather than the icon tint.
     */
    internal val shoppingBagIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131232361),
            contentDescription = stringResource(2132017933),
            tint = ThemeHost.LocalThemeColors.current.accent,
        )
    }
}
