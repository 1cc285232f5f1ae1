package app.loyalty.ui

import androidx.compose.runtime.Composer
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeModel as HomeUiState
import androidx.compose.runtime.MutableIntState

class LoyaltyTabContent(
    val state: HomeUiState,
    val pagerState: MutableIntState,
) : Function3<Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // The index bits are filled in only when the caller left them unset: 4 if
        // composer.changed(index) is true, otherwise 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(index)) 4 else 2)
        }
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = state.services[index]
            val selected = pagerState.intValue == index
            composer.startReplaceableGroup(1562949473)
            // Only the value 4 in these bits rebuilds the handler, so an unchanged index keeps the
            // remembered one.
            val indexChanged = (dirty and 0xe) == 4
            var onClick = composer.rememberedValue()
            // remembered click handler, rebuilt only when the tab index changes
            if (indexChanged || onClick === Composer.Empty) {
                onClick = LoyaltyPointsSync(index, pagerState)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            LoyaltyButtonSection.show(item, selected, onClick as () -> Unit, null, composer, 0)
        }
    }
}
