/*
 * Builds the debug configuration screen as an ordered list of lazy items, all fed the same UI
 * state and action set. Each Debug...Item call returns a function that is invoked at once with the
 * item scope, the current composer and 0, while the toggle and button rows are called as ordinary
 * composable extensions.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

fun LazyListScope.LazyColumnContent(
    uiState: DebugConfigurationUiModel,
    actions: DebugConfigurationActions,
) {
    // Call order here is the on-screen row order, so moving an item call moves its row.
    item { DebugEnvironmentItem(uiState, actions)(this, currentComposer, 0) }
    item { DebugPoiEventItem(uiState, actions)(this, currentComposer, 0) }
    item { DebugPoiEventMockItem(uiState, actions)(this, currentComposer, 0) }
    item { DebugG7ZenItem(uiState, actions)(this, currentComposer, 0) }
    item { DebugDummyLoyaltyCodesItem(uiState, actions)(this, currentComposer, 0) }
    item { DebugTutorialItem(uiState, actions)(this, currentComposer, 0) }
    item { DebugDowngradeItem(uiState, actions)(this, currentComposer, 0) }
    // The green skin row exists only while showGreenSkin is true; otherwise the list has one row
    // fewer.
    if (uiState.showGreenSkin) {
        item { DebugGreenSkinItem(uiState, actions)(this, currentComposer, 0) }
    }
    item { DebugOrderTrackingStubsItem(uiState, actions)(this, currentComposer, 0) }
    item { ToggleItemOne(uiState = uiState, actions = actions) }
    item { ToggleItemTwo(uiState = uiState, actions = actions) }
    item { ToggleItemThree(uiState = uiState, actions = actions) }
    item { ToggleItemFour(uiState = uiState, actions = actions) }
    item { ToggleItemFive(uiState = uiState, actions = actions) }
    item { ItemSix(actions = actions) }
    item { ItemSeven(actions = actions) }
    // The push token row receives only the actions, not the UI state.
    item { DebugCopyPushTokenItem(actions)(this, currentComposer, 0) }
}
