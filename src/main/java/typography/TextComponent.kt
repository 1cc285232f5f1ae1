package typography

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import theme.AppTheme

/** The texts of the dialogs. */
object TextComponent {
    /** A dialog's heading, in the theme's title style. */
    @Composable
    fun Heading(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = AppTheme.colors.textPrimary,
        textAlign: TextAlign? = null,
    ) {
        Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = AppTheme.typography.title)
    }
}
