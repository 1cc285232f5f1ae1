/*
 * Renders a lazy-list row with a switch for forcing the first call of double-try API routes to
 * fail, forwarding changes to its action.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ToggleItemThree(
    uiState: DebugConfigurationUiModel,
    actions: DebugConfigurationActions,
) {
    ForceFirstCallFailToggle(
        isChecked = uiState.isFirstFailOnDoubleTryApiRoutesForced,
        onCheckedChange = actions.onForceFirstFailOnDoubleTryApiRoutesChange,
    )
}
