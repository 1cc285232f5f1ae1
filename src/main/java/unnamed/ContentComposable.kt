@file:JvmName("ContentComposable")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty box taking [modifier] (restarted through ComposeContentLambda). */
@Composable
fun content(modifier: Modifier) {
    Box(modifier)
}
