/*
 * Renders a lazy-list row with a button labelled with the current kiosk configuration that
 * triggers the kiosk change action.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ToggleItemFour(
    uiState: DebugConfigurationUiModel,
    actions: DebugConfigurationActions,
) {
    KioskButton(
        text = uiState.kioskConfiguration,
        onClick = actions.onKioskChange,
    )
}
