package app.compose.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.colors.ThemeHost.LocalSurfaceColors as LocalDimensions
import app.ui.text.AppBar as TitleText
import appbar.AppBar
import fr.quarevan.app.R
import theme.AppTheme

/** A screen's top bar: back at the start, the [title], then the screen's [actions]. */
@Composable
fun Toolbar(
    title: String,
    onBackClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    modifier: Modifier = Modifier,
) {
    AppBar(
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
        },
        title = { TitleText(title, AppTheme.colors.textPrimary, TextAlign.Start) },
        actions = { Row(content = actions) },
        height = LocalDimensions.current.topBarHeight,
        modifier = modifier,
    )
}
