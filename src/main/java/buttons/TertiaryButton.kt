package buttons

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import text.BodyText
import theme.AppTheme

/** A text-only button. */
@Composable
fun TertiaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        BodyText(text = text, color = AppTheme.colors.primary)
    }
}
