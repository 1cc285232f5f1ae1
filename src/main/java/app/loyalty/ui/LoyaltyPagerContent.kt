/*
 * Composes one pager page from state.promoBadges: a badge with no subtitle becomes a PointsBadge,
 * and any other becomes a LoyaltyServiceSection. Callbacks handed down are wrapped once and kept
 * in remembered slots, so recomposition passes the same instances unless their inputs changed.
 */
package app.loyalty.ui

import androidx.compose.runtime.Composer
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.Modifier
import fr.quarevan.app.ui.module.loyalty.home.HomeUiState
import fr.quarevan.app.ui.module.loyalty.home.HomeUiState.PromoBadgeUiModel
import shared.CallbackAdapter
import zk.t0_2

class LoyaltyPagerContent(
    val state: HomeUiState,
    val onItemSelected: (PromoBadgeUiModel) -> t0_2,
    val onAction: (HomeUiState.UiAction) -> Unit,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        val item = state.promoBadges[page]
        val subtitle = item.subtitle
        val empty = Composer.Empty
        // The two branches use different group keys, so switching a page between the two badge
        // kinds discards the old slots instead of misreading them.
        if (subtitle == null) {
            composer.startReplaceableGroup(1205498632)
            composer.startReplaceableGroup(1562912193)
            val callbackChanged = composer.changed(onItemSelected)
            var onSelect = composer.rememberedValue()
            // remembered wrapper, rebuilt only when the callback changes
            if (callbackChanged || onSelect === empty) {
                onSelect = CallbackAdapter(onItemSelected, 1)
                composer.updateRememberedValue(onSelect)
            }
            composer.endReplaceableGroup()
            PointsBadge(item, onSelect as (PromoBadgeUiModel) -> Unit, i_2.d(Modifier, 126), composer, 384)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1205783429)
            composer.startReplaceableGroup(1562923889)
            // The click handler captures item, so it is rebuilt when either onAction or item
            // changes; or is used, not ||, so both changed() calls always run and keep their slots
            // in step.
            val clickChanged = composer.changed(onAction) or composer.changed(item)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === empty) {
                onClick = PaymentCardAuthenticationPage(item, onAction)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1562921665)
            val selectChanged = composer.changed(onItemSelected)
            var onSelect = composer.rememberedValue()
            if (selectChanged || onSelect === empty) {
                onSelect = ActionDispatcher(onItemSelected, 0)
                composer.updateRememberedValue(onSelect)
            }
            composer.endReplaceableGroup()
            LoyaltyServiceSection.show(item, onClick as () -> Unit, onSelect as (PromoBadgeUiModel) -> Unit, null, composer, 0)
            composer.endReplaceableGroup()
        }
    }
}
