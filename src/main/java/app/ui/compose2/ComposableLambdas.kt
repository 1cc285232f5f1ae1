/*
 * Holds reusable composable slot contents as top-level lambda values, so callers can pass them
 * straight into slot parameters without declaring new functions. The icons read their tint from
 * the theme's composition local at composition time, so they follow the current theme.
 */
package app.ui.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.colors.ThemeHost.LocalThemeColors as LoginColors

val emptyLambda: @Composable () -> Unit = {
    Spacer(Modifier)
}

val iconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_back),
        contentDescription = null,
        tint = LoginColors.current.iconTint
    )
}

val logoLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.logo),
        contentDescription = null,
        modifier = Modifier.size(68.dp)
    )
}

/**
 * Used as the floating button content in RenderIconButton, where the onPrimary tint pairs with
 * that button's primary background.
 */
val tintedIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.workspace_large_icon_white),
        contentDescription = null,
        modifier = Modifier.size(25.dp),
        tint = LoginColors.current.onPrimary
    )
}
