/*
 * Lays out one draggable row. An outer full-width Box pins DraggableItemAction to the end and
 * stacks the content Box on top of it. The content Box slides horizontally with the anchored
 * state. Because the drag direction is reversed and the offset is negated, dragging left raises
 * the offset toward the Start anchor while the content moves left and uncovers the action on the
 * right. The action's click handler is an empty lambda, remembered so it stays the same across
 * recompositions.
 */
package draggable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import app.account.remove.DraggableItemAction
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AccountDraggableItem(
    state: AnchoredDraggableState<AnchorState>,
    content: @Composable BoxScope.() -> Unit,
    modifier : Modifier
) {
    val stateLayoutModifier = modifier.fillMaxWidth()
    Box(
        modifier = stateLayoutModifier ,
        contentAlignment = Alignment.TopStart
    ) {
        // Action laid out behind the item, revealed while the item is dragged away
        DraggableItemAction(
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = remember { {} }
        )
        // Declared after the action, so it draws over it; at offset 720 the content sits at x =
        // -720, fully off-screen to the left.
        Box(
             modifier = Modifier
                 .fillMaxWidth()
                 .align(Alignment.CenterStart)
                 .offset { IntOffset(x = -state.requireOffset().roundToInt(), y = 0) }
                 .anchoredDraggable(
                     state = state,
                     orientation = Orientation.Horizontal,
                     reverseDirection = true
                 )
        ) {
            // Runs the caller's content with this Box as its BoxScope receiver.
            content()
        }
    }
}
