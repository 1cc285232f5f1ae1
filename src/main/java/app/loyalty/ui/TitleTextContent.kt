package app.loyalty.ui

import text.TitleText

class TitleTextContent(val color: Long) : Function2<R.l_2, Int, Unit> {
    override fun invoke(composer: R.l_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) { composer.x(); return }
        // This is the same title resource TitleContent uses, so both bars show the same text.
        val title = E0.f_2.a(2132018200, composer)
        val textAlign = S0.h_2(3)
        TitleText.show(title, null, color, null, textAlign, 0L, 0, false, 0, null, composer, 0, 1002)
    }
}
