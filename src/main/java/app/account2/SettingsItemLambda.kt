package app.account2

import app.profile.ItemCard
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import fr.quarevan.app.R

internal class SettingsItemLambda(
    val item: SettingsItem,
    val onItemClicked: (SettingsItem) -> Unit,
    val spacing: Dp,
    val onItemBadgeClicked: (SettingsItem) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Picks the card composable by item subtype.
        when (item) {
            is SettingsItem.Item -> ItemCard(item, onItemClicked, onItemBadgeClicked, elevation = spacing)
            // The partner-connect entry: a card like the others, drawn only when the account may
            // order by a taxi's code; a tap hands the toggle itself on (MENU_CONNECT).
            is SettingsItem.Toggle -> if (item.isVisible) ItemCard(
                SettingsItem.Item(
                    item.type,
                    stringResource(R.string.menu_connect),
                    R.drawable.ic_connect_sideboard,
                    stringResource(R.string.menu_connect_sub_title),
                ),
                { onItemClicked(item) }, onItemBadgeClicked, elevation = spacing,
            )
        }
    }
}
