package app.account2

import app.profile.ItemCard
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
        // Picks the card composable by item subtype; the partner-connect switch draws no card here.
        when (item) {
            is SettingsItem.Item -> ItemCard(item, onItemClicked, onItemBadgeClicked, elevation = spacing)
            is SettingsItem.Toggle -> Unit
        }
    }
}
