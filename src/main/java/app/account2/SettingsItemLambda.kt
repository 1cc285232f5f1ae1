package app.account2

import app.profile.ItemCard
import app.profile.OptionItem
import app.profile.PlanItem
import app.profile.ServiceItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class SettingsItemLambda(
    val item: SettingsItem,
    val onItemClicked: (SettingsItem) -> Unit,
    val spacing: Dp,
    val onItemBadgeClicked: (SettingsItem) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Picks the card composable by item subtype. Only ItemModel receives the badge callback,
        // and OptionItemModel is drawn without the shared spacing.
        when (item) {
            is SettingsItem.PlanItemModel -> PlanItem(item, onItemClicked, spacing = spacing)
            is SettingsItem.ServiceItemModel -> ServiceItem(item, onItemClicked, spacing = spacing)
            is SettingsItem.OptionItemModel -> OptionItem(item, onItemClicked)
            is SettingsItem.ItemModel -> ItemCard(item, onItemClicked, onItemBadgeClicked, spacing = spacing)
        }
    }
}
