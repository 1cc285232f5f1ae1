package app.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.ButtonText

/** A flat button that shows [text] in the theme's button style. */
@Composable
fun TextButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    androidx.compose.material.TextButton(onClick = onClick, modifier = modifier) {
        ButtonText(text)
    }
}

/** A top bar's action: a flat button that shows [text]. */
@Composable
fun topBarButton(text: String, onClick: () -> Unit) = TextButton(text = text, onClick = onClick)
