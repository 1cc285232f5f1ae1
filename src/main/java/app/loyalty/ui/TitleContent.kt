package app.loyalty.ui

import app.compose.ui.navigationTopBar

class TitleContent(val onBack: Function0<Unit>) : Function2<R.l_2, Int, Unit> {
    override fun invoke(composer: R.l_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) { composer.x(); return }
        // This is the same title resource as TitleTextContent, and onBack goes to navigationTopBar
        // unchanged.
        navigationTopBar(E0.f_2.a(2132018200, composer), null, onBack, null, false, false, composer, 0, 58)
    }
}
