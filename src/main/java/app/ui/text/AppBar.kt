package app.ui.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import theme.AppTheme

/** A screen's title, in the theme's title style; read as a heading by accessibility services. */
@Composable
fun AppBar(
    text: String,
    color: Color,
    textAlign: TextAlign,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().semantics { heading() },
        color = color,
        textAlign = textAlign,
        style = AppTheme.typography.title,
    )
}
