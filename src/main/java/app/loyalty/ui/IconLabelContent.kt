package app.loyalty.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import L.i2_2

/**
 * The icon and label resources are fixed; only color varies between instances.
 */
class IconLabelContent(val color: Long) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }
        i2_2.a(E0.c_2.a(2131232285, composer), stringResource(2132018057, composer), null, color, composer, 0, 4)
    }
}
