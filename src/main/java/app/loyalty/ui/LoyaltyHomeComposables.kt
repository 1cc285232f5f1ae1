package app.loyalty.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeModel
import spacing.VerticalSpacer

/**
 * The loyalty home's points card under the name its compiled restart lambda (LoyaltyActionContent)
 * uses: the card, its action and its information link, drawn by [LoyaltyPointsCard]; and the
 * screen's spacer (HomeSpacer, restarted by LoyaltyPlaceholderContent with its flags first).
 */
object LoyaltyHomeComposables {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LoyaltyHomeScreen(
        card: LoyaltyHomeModel.PointsCard,
        onAction: () -> Unit,
        onInformation: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = { LoyaltyPointsCard(card, onAction, onInformation, modifier) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun HomeSpacer(changed: Int, composer: Composer) {
        val content: @Composable () -> Unit = { VerticalSpacer() }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
