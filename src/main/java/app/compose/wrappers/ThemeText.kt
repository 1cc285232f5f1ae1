package app.compose.wrappers

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** A text in the theme's label style and primary text color. */
@Composable
fun ThemeText(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTheme.typography.label,
        color = AppTheme.colors.textPrimary,
    )
}

/** The same text with no modifier. */
@Composable
fun ThemeText(text: String) {
    ThemeText(Modifier, text)
}
