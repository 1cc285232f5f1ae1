package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** A vertical gap of the theme's small spacing, drawn with [modifier] (a background shows in it). */
@Composable
fun VerticalSpacing(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(AppTheme.dimensions.small))
}
