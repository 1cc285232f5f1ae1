package toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colors.ThemeHost
import app.text.AppText

/** A back bar: [text] on the header's strip; [secondaryColor] draws it in the secondary text colour. */
@Composable
fun AppTopBar(text: String, onClick: () -> Unit, secondaryColor: Boolean) {
    val colors = ThemeHost.LocalThemeColors.current
    AppText(
        text = "‹ $text",
        color = if (secondaryColor) colors.textSecondary else colors.onInverse,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
    )
}
