package app.loyalty.ui

import fr.quarevan.app.ui.module.loyalty.home.HomeUiState
import R.o0_2

class LoyaltyTabContent(
    val state: HomeUiState,
    val pagerState: o0_2,
) : Function3<Int, R.l_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int, composer: R.l_2, changed: Int) {
        var dirty = changed
        // The index bits are filled in only when the caller left them unset: 4 if
        // composer.h(index) is true, otherwise 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.h(index)) 4 else 2)
        }
        if ((dirty and 0x13) == 18 && composer.r()) {
            composer.x()
        } else {
            val item = state.services[index]
            val selected = pagerState.n() == index
            composer.e(1562949473)
            // Only the value 4 in these bits rebuilds the handler, so an unchanged index keeps the
            // remembered one.
            val indexChanged = (dirty and 0xe) == 4
            var onClick = composer.f()
            // remembered click handler, rebuilt only when the tab index changes
            if (indexChanged || onClick === R.l_2.a_2.a) {
                onClick = TabClickAction(index, pagerState)
                composer.B(onClick)
            }
            composer.F()
            LoyaltyButtonSection.show(item, selected, onClick as () -> Unit, null, composer, 0)
        }
    }
}
