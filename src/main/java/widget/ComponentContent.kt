package widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A titled block of text that calls [onClick] when tapped, restarted through ComponentContentUpdate. */
@Composable
fun ComponentContent(title: String, modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    Column(modifier.clickable(onClick = onClick)) {
        Text(title, style = MaterialTheme.typography.subtitle1)
        Text(text, style = MaterialTheme.typography.body2)
    }
}
