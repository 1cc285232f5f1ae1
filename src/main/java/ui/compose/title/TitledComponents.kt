/*
 * Builds a top app bar that sits on a colored, elevated surface, with titledSurface placing
 * titledBar inside titledBox. The content lambda fills the bar's navigation icon slot and footer
 * fills its actions row.
 */
@file:JvmName("TitledComponents")

package ui.compose.title

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * contentColor defaults to the theme's matching content color for backgroundColor, and elevation
 * defaults to the standard top app bar elevation.
 */
@Composable
fun titledSurface(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    layoutInfo: PaddingValues,
    content: @Composable () -> Unit,
    footer: @Composable RowScope.() -> Unit,
    backgroundColor: Color,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation
) {
    titledBox(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    ) {
        // The padding is applied to the bar inside the surface, so the surface background also
        // shows under the padded area.
        titledBar(
            title = title,
            modifier = Modifier.padding(layoutInfo),
            content = content,
            footer = footer
        )
    }
}

/**
 * Generate Simple App bar
 */
@Composable
fun titledBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    footer: @Composable RowScope.() -> Unit
) {
    // The bar is transparent and flat so it neither paints over the enclosing titledBox nor adds a
    // second shadow to it.
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = content,
        actions = footer,
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    )
}

@Composable
fun titledBox(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        content = content
    )
}
