/*
 * Renders a lazy-list row with an input bound to the text watcher debounce time, forwarding edits
 * to the debounce change action.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ToggleItemFive(
    uiState: DebugConfigurationUiModel,
    actions: DebugConfigurationActions,
) {
    DebounceTimeInput(
        debounceTime = uiState.textWatcherDebounceTime,
        onDebounceTimeChange = actions.onDebounceChange,
    )
}
