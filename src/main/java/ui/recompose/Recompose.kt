@file:JvmName("Recompose")

package ui.recompose

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** A title over a subtitle, dimmed when not [enabled] (restarted through RecomposeContentLambda). */
@Composable
fun recomposeContent(title: String, subtitle: String, modifier: Modifier = Modifier, enabled: Boolean) {
    Column(modifier.alpha(if (enabled) 1f else 0.4f)) {
        Text(title, style = MaterialTheme.typography.subtitle1)
        Text(subtitle, style = MaterialTheme.typography.body2)
    }
}
