package app.loyalty.ui

import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import L.h2_2

class ToolbarWithIconContent(
    val onClick: Function0<Unit>,
    val modifier: Modifier,
    val color: Long,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }
        // The icon is built from IconLabelContent(color), so the button and its icon share one
        // color.
        val icon = composableLambda(composer, -1787696665, true, IconLabelContent(color))
        h2_2.a(onClick, modifier, false, null, icon, composer, 24576, 12)
    }
}
