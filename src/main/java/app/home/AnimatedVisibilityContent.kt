package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import fr.quarevan.app.ui.module.home.HomeComponents

class AnimatedVisibilityContent(val label: String, val elevation: Float) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // The scope and changed flags are unused. Only label and elevation reach the badge.
        HomeComponents.LabelBadge(label, elevation, null, composer, 0)
    }
}
