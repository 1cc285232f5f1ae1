package app.loyalty.ui

import androidx.compose.ui.Modifier
import L.h2_2

class ToolbarWithIconContent(
    val onClick: Function0<Unit>,
    val modifier: Modifier,
    val color: Long,
) : Function2<R.l_2, Int, Unit> {
    override fun invoke(composer: R.l_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) { composer.x(); return }
        // The icon is built from IconLabelContent(color), so the button and its icon share one
        // color.
        val icon = Z.b_2.b(composer, -1787696665, IconLabelContent(color))
        h2_2.a(onClick, modifier, false, null, icon, composer, 24576, 12)
    }
}
