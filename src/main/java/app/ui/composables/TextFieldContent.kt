@file:JvmName("TextFieldContent")

package app.ui.composables

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [text], faded over [durationMillis] when it changes (restarted through TextRecomposeLambda). */
@Composable
fun Text(text: String, modifier: Modifier, durationMillis: Long) {
    Crossfade(targetState = text, modifier = modifier, animationSpec = tween(durationMillis.toInt()), label = "text") {
        Text(it)
    }
}
