package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import theme.AppTheme

/** A paragraph of text in the theme's body style. */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textPrimary,
    textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = AppTheme.typography.body,
    )
}

/**
 * A title in the theme's title style. [fontSize], when given, replaces the style's size; text that
 * does not fit is cut as [overflow] says, and [onTextLayout] receives each layout.
 */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textPrimary,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        overflow = overflow,
        onTextLayout = onTextLayout,
        style = AppTheme.typography.title,
    )
}

/**
 * A short label in the theme's label style; text that does not fit in [maxLines] is cut as
 * [overflow] says, and [onTextLayout] receives each layout.
 */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textPrimary,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = AppTheme.typography.label,
    )
}
