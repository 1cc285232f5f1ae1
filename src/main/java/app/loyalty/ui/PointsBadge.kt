@file:JvmName("PointsBadge")

package app.loyalty.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeModel.PromoBadgeUiModel
import text.BodyText

/**
 * A service's badge (its icon and title); a tap hands the badge to [onSelect]. Called with its
 * composer by LoyaltyPagerContent and restarted by LoyaltyItemContent.
 */
@Suppress("UNCHECKED_CAST")
fun PointsBadge(badge: PromoBadgeUiModel, onSelect: (PromoBadgeUiModel) -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Row(modifier.clickable { onSelect(badge) }, verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(badge.badgeIcon), null, Modifier.size(20.dp))
            BodyText(badge.title)
        }
    }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
