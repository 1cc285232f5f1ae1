package app.loyalty.ui

import L.i2_2

/**
 * The icon and label resources are fixed; only color varies between instances.
 */
class IconLabelContent(val color: Long) : Function2<R.l_2, Int, Unit> {
    override fun invoke(composer: R.l_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) { composer.x(); return }
        i2_2.a(E0.c_2.a(2131232285, composer), E0.f_2.a(2132018057, composer), null, color, composer, 0, 4)
    }
}
