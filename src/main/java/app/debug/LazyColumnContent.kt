package app.debug

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Rows appear in call order, and no item has a key, so each row is identified by its position.
 */
fun LazyListScope.LazyColumnContent(
    uiState: DebugConfigurationUiModel,
    actions: DebugConfigurationActions,
) {
    item { DebugEnvironmentItem(uiState = uiState, actions = actions) }
    item { DebugPoiEventItem(uiState = uiState, actions = actions) }
    item { DebugPoiEventMockItem(uiState = uiState, actions = actions) }
    item { DebugZenItem(uiState = uiState, actions = actions) }
    item { DebugDummyLoyaltyCodesItem(uiState = uiState, actions = actions) }
    item { DebugTutorialItem(uiState = uiState, actions = actions) }
    item { DebugDowngradeItem(uiState = uiState, actions = actions) }
    // This row exists only when showGreenSkin is true, and it shifts every later row's position by
    // one.
    if (uiState.showGreenSkin) {
        item { DebugGreenSkinItem(uiState = uiState, actions = actions) }
    }
    item { DebugOrderTrackingStubsItem(uiState = uiState, actions = actions) }
    item { ToggleItemOne(uiState = uiState, actions = actions) }
    item { ToggleItemTwo(uiState = uiState, actions = actions) }
    item { ToggleItemThree(uiState = uiState, actions = actions) }
    item { ToggleItemFour(uiState = uiState, actions = actions) }
    item { ToggleItemFive(uiState = uiState, actions = actions) }
    item { ItemSix(actions = actions) }
    item { ItemSeven(actions = actions) }
    item { DebugCopyPushTokenItem(actions = actions) }
}
