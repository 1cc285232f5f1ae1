package app.compose.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.AppTheme

/**
 * One line of text in the theme's body style that shrinks its font until the text fits its width:
 * each layout that overflows redraws it at 90 % of the size, down to half the style's size.
 */
@Composable
fun AutoSizableText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textPrimary,
) {
    val baseStyle = AppTheme.typography.body
    var style: TextStyle by remember(text, baseStyle) { mutableStateOf(baseStyle) }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        maxLines = 1,
        softWrap = false,
        style = style,
        onTextLayout = { layout ->
            if (layout.didOverflowWidth && style.fontSize > baseStyle.fontSize * 0.5f) {
                style = style.copy(fontSize = style.fontSize * 0.9f)
            }
        },
    )
}
