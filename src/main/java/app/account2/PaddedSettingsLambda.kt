/*
 * Fills the Scaffold content slot. It takes the inner padding the Scaffold computes and passes the
 * model, both click callbacks and the padded caller modifier into SettingsContent.
 */
package app.account2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PaddedSettingsLambda(
    val uiModel: SettingsUiModel,
    val onItemClicked: (SettingsItem) -> Unit,
    val onItemBadgeClicked: (SettingsItem) -> Unit,
    val modifier: Modifier,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The padding is added after the caller's modifier so the list clears the top and bottom
        // bars.
        SettingsContent(uiModel, onItemClicked, onItemBadgeClicked, modifier.padding(paddingValues))
    }
}
