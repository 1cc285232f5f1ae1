package app.home

import fr.quarevan.app.ui.module.home.HomeComponents

class AnimatedVisibilityContent(val label: String, val elevation: Float) : (app.ui2.G_2, R.l_2, Int) -> Unit {
    override fun invoke(
        scope: app.ui2.G_2,
        composer: R.l_2,
        changed: Int
    ) {
        // The scope and changed flags are unused. Only label and elevation reach the badge.
        HomeComponents.LabelBadge(label, elevation, null, composer, 0)
    }
}
