/*
 * Holds three composable lambdas as single object-level instances: one that draws nothing and two
 * themed icons drawn from fixed resource ids.
 */
package app.ordertracking.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.colors.ThemeHost

internal object ErrorSingletons {
    internal val emptyContent: @Composable () -> Unit = { }
    /**
     * Tinted with the theme's icon tint and labelled from a string resource for accessibility.
     */
    internal val operatorIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131232549),
            contentDescription = stringResource(2132017929),
            tint = ThemeHost.LocalThemeColors.current.iconTint,
        )
    }
    /**
     * A null content description makes Compose treat this icon as decorative, so accessibility
     * services skip it; the tint is the accent colour, not the icon tint.
     */
    internal val errorInfoIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131232399),
            contentDescription = null,
            tint = ThemeHost.LocalThemeColors.current.accent,
        )
    }
}
