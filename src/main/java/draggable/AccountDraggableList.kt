/*
 * Shows one account row that can be dragged sideways between two anchors: Center at 0 and Start at
 * the full screen width in pixels. The AnchoredDraggableState is built once. A LaunchedEffect
 * keyed on its settled value runs DraggableStartEffect, so onStateChange fires after the row comes
 * to rest on Start. The state and a themed background modifier then go to AccountDraggableItem,
 * with DraggableItemContent as the row content. That same callback also receives the state when
 * the row is clicked.
 */
package draggable

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.colors.ThemeHost
import fr.quarevan.app.ui.module.user.list.AccountListUiModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showAccountListItem(
    uiModel: AccountListUiModel.AccountUiModel,
    modifier: Modifier,
    enabled: Boolean,
    onStateChange: (AnchoredDraggableState<AnchorState>) -> Unit,
) {
    val density = LocalDensity.current
    val maxWidth = LocalConfiguration.current.screenWidthDp.dp
    // The Start anchor lies this many pixels away, so a full drag moves the row across the whole
    // screen; for example, 360dp at density 2 gives 720px.
    val maxWidthPx = with(density) { maxWidth.toPx() }

    // remember has no keys, so the anchors and thresholds are fixed at first composition and do
    // not follow later width or density changes.
    val anchorState = remember {
        // Half the distance between anchors decides where a slow release settles: with 720px
        // between them, releasing past 360px settles on Start.
        AnchoredDraggableState(
            initialValue = AnchorState.Center,
            anchors = DraggableAnchors {
                AnchorState.Center at 0f
                AnchorState.Start at maxWidthPx
            },
            positionalThreshold = { distance: Float -> distance * 0.5f },
            velocityThreshold = { with(density) { 100.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay(),
        )
    }

    // Notifies the caller once the item has settled on the start anchor
    LaunchedEffect(anchorState.currentValue) {
        // The effect checks the value itself, so a run started by returning to Center does
        // nothing.
        DraggableStartEffect(anchorState, onStateChange).invoke(this)
    }


    val colorScheme = ThemeHost.LocalThemeColors.current

    // The background goes on the outer box, so it lies behind both the action and the sliding row.
    val modifier = modifier
        .background(colorScheme.fieldBackground, RectangleShape)

    AccountDraggableItem(
        state = anchorState,
        content = { DraggableItemContent(uiModel, enabled, onStateChange, anchorState).invoke(this) },
        modifier = modifier
    )
}
