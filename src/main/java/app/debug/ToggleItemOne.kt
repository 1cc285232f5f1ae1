/*
 * Renders a lazy-list row with a switch showing whether the fake configuration is enabled,
 * forwarding changes to its action.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ToggleItemOne(
    uiState: DebugConfigurationUiModel,
    actions: DebugConfigurationActions,
) {
    FakeBffToggle(
        isChecked = uiState.isFakeConfigurationEnabled,
        onCheckedChange = actions.onIsFakeConfigurationEnabledChanged,
    )
}
