/*
 * Fills a LazyColumn by adding one lazy item per entry of uiModel.items, in list order. Each item
 * is drawn by SettingsItemLambda with the shared callbacks and spacing.
 */
package app.account2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp

internal class SettingsListBuilder(
    private val uiModel: SettingsUiModel,
    private val onItemClicked: (SettingsItem) -> Unit,
    private val spacing: Dp,
    private val onItemBadgeClicked: (SettingsItem) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        uiModel.items.forEach {
            // Items get no key, so each item's lazy state is tied to its position in the list. An
            // empty list adds nothing.
            scope.item {
                SettingsItemLambda(it, onItemClicked, spacing, onItemBadgeClicked)(this)
            }
        }
    }
}
