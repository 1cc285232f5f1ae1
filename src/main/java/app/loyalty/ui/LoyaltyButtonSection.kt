package app.loyalty.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeModel

/**
 * A service's tab under the name its compiled callers use (LoyaltyTabContent, the tab row's item
 * lambda, and LoyaltyStatusContent, its restart lambda): draws [LoyaltyServiceTab].
 */
object LoyaltyButtonSection {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(
        service: LoyaltyHomeModel.PromoBadgeUiModel,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = { LoyaltyServiceTab(service, selected, onClick, modifier ?: Modifier) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
