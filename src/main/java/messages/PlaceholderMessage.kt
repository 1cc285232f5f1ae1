package messages

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.AppText

/** A line of text where a screen has nothing else to show. */
@Composable
fun PlaceholderMessage(text: String) {
    AppText(text = text, modifier = Modifier.padding(16.dp))
}
