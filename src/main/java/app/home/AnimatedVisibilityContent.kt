/*
 * Composable content for an animated visibility block that draws BannerText with the label and the
 * float elevation wrapped as Dp, on a plain Modifier.
 */
package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import fr.quarevan.app.ui.module.home.BannerText

class AnimatedVisibilityContent(val label: String, val elevation: Float) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        BannerText(label, Dp(elevation), androidx.compose.ui.Modifier)
    }
}
