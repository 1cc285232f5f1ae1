/*
 * Renders an optional SupportingText under a field, crossfading whenever the value changes and
 * coloring it by its error flag.
 */
package app.compose.form

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import app.colors.ThemeHost
import app.compose.text.AutoSizableText

@Composable
fun SupportingTextContent(supportingText: SupportingText?) {
    // Keyed on the whole data class, so a new text or a flipped isError fades, while an equal
    // value does not.
    AnimatedContent(
        targetState = supportingText,
        transitionSpec = { ContentTransform(fadeIn(), fadeOut()) },
        label = "supportingTextAnimatedContent",
        content = { state ->
            if (state != null) {
                AutoSizableText(
                    text = state.text,
                    color = if (state.isError) {
                        ThemeHost.LocalThemeColors.current.error
                    } else {
                        ThemeHost.LocalThemeColors.current.textSecondary
                    },
                )
            }
        },
    )
}
