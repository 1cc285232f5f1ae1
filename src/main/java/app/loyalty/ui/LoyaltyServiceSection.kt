package app.loyalty.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeModel.PromoBadgeUiModel
import text.BodyText
import text.TitleText
import theme.AppTheme

/**
 * A service with a subtitle: its title and subtitle (a tap hands it to onSelect) and its action
 * button (onClick). Called with its composer by LoyaltyPagerContent and restarted by
 * LoyaltySectionContent.
 */
object LoyaltyServiceSection {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(
        service: PromoBadgeUiModel,
        onClick: () -> Unit,
        onSelect: (PromoBadgeUiModel) -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            Column((modifier ?: Modifier).clickable { onSelect(service) }) {
                TitleText(service.title)
                service.subtitle?.let { BodyText(it) }
                service.actionLabel?.let { label ->
                    Button(onClick = onClick) { BodyText(label, color = AppTheme.colors.onPrimary) }
                }
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
