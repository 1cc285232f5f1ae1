@file:JvmName("Actions")

package app.ui.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A surface in [containerColor] (a packed Color value) that calls [content] when tapped
 * (restarted through ContentLambda).
 */
@Composable
fun render(content: () -> Unit, modifier: Modifier = Modifier, containerColor: Long) {
    Box(modifier.background(Color(containerColor.toULong())).clickable(onClick = content))
}
