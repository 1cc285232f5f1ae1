/*
 * Renders a lazy-list row with a switch for the forced imprecise location flag, forwarding each
 * change to its action.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ToggleItemTwo(
    uiState: DebugConfigurationUiModel,
    actions: DebugConfigurationActions,
) {
    ImpreciseLocationToggle(
        isChecked = uiState.isImpreciseLocationForced,
        onCheckedChange = actions.onIsImpreciseLocationForcedChange,
    )
}
