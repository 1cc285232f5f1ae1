package app.compose.ui2

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.ButtonText
import theme.AppTheme

/** A text-only button: its label in the theme's accent color, with no fill or outline. */
@Composable
fun LabelButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        ButtonText(text = text, color = AppTheme.colors.accent)
    }
}
