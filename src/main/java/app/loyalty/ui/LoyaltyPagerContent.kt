package app.loyalty.ui

import E.H_2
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
) : Function4<H_2, Int, R.l_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pagerScope: H_2, page: Int, composer: R.l_2, changed: Int) {
        // page must be a valid index into state.promoBadges, otherwise this lookup throws.
        val item = state.promoBadges[page]
        val subtitle = item.subtitle
        val empty = R.l_2.a_2.a
        // A badge without a subtitle is shown as a PointsBadge. A badge with a subtitle gets a
        // service section with a click handler and a select handler.
        if (subtitle == null) {
            composer.e(1205498632)
            composer.e(1562912193)
            val callbackChanged = composer.H(onItemSelected)
            var onSelect = composer.f()
            // remembered wrapper, rebuilt only when the callback changes
            if (callbackChanged || onSelect === empty) {
                onSelect = CallbackAdapter(onItemSelected, 1)
                composer.B(onSelect)
            }
            composer.F()
            PointsBadge(item, onSelect as (PromoBadgeUiModel) -> Unit, i_2.d(Modifier, 126), composer, 384)
            composer.F()
        } else {
            composer.e(1205783429)
            composer.e(1562923889)
            // The click handler captures both item and onAction, so a change to either one has to
            // rebuild it.
            val clickChanged = composer.H(onAction) or composer.H(item)
            var onClick = composer.f()
            if (clickChanged || onClick === empty) {
                onClick = PaymentCardAuthenticationPage(item, onAction)
                composer.B(onClick)
            }
            composer.F()
            composer.e(1562921665)
            val selectChanged = composer.H(onItemSelected)
            var onSelect = composer.f()
            if (selectChanged || onSelect === empty) {
                // Kind 0 passes the selected badge to onItemSelected and returns Unit.
                onSelect = ActionDispatcher(onItemSelected, 0)
                composer.B(onSelect)
            }
            composer.F()
            LoyaltyServiceSection.show(item, onClick as () -> Unit, onSelect as (PromoBadgeUiModel) -> Unit, null, composer, 0)
            composer.F()
        }
    }
}
