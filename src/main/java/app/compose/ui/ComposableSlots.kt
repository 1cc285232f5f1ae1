/*
 * Holds composable lambdas that screens can plug in as UI slots. The toolbar slot is an empty row,
 * and a private delete label reads its color and end padding from the ThemeHost composition
 * locals. The empty-state slot shows a placeholder icon whose accessibility text comes from a
 * string resource.
 */
package app.compose.ui

import fr.quarevan.app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import app.text.AppText as TextFieldComponent
import app.colors.ThemeHost

@Suppress("KotlinConstantConditions")
object ComposableSlots {

    /**
     * Empty row content, so a toolbar that uses this slot shows no actions.
     */
    val toolbarActions: @Composable (RowScope.() -> Unit) = {}

    /**
     * Reads both composition locals when it composes, so it has to run inside a ThemeHost
     * provider.
     */
    private val toolbarDeleteAction: @Composable (RowScope.() -> Unit) = {
        val colors = ThemeHost.LocalThemeColors.current
        val dimens = ThemeHost.LocalSurfaceColors.current
        TextFieldComponent(
            text = "Delete",
            modifier = Modifier
                .padding(end = dimens.spacing)
                .clickable(onClick = {}),
            color = colors.primary
        )
    }

    val emptyStateContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.empty_placeholder),
            contentDescription = stringResource(R.string.empty_state_title)
        )
    }
}
