/*
 * Wraps one list row and shifts it by its drag or release offset, both read from a shared
 * DragDropState. Rows not involved animate their placement instead, so neighbours slide into place
 * after a swap.
 */
package app.reorder

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.ReorderableItem(
    dragDropState: DragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.(isDragging: Boolean) -> Unit
) {
    val draggedItemInfo = dragDropState.state.layoutInfo.visibleItemsInfo
        .firstOrNull { it.index == dragDropState.currentIndexOfDraggedItem }
    val draggedItemTargetOffset = if (draggedItemInfo != null) {
        // This is the gap between where the drag puts the row and where it is laid out. A start of
        // 200 plus a drag of 80, with the row now at 300, gives -20.
        dragDropState.dragOffset + dragDropState.currentIndexState - draggedItemInfo.offset
    } else {
        0f
    }
    // The row follows only 0.67 of that gap, smoothed by the animation.
    val draggingItemOffset by animateFloatAsState(
        targetValue = draggedItemTargetOffset * 0.67f, label = "current draggingItemOffset"
    )
    // Reading the Animatable here recomposes the row on each frame of the release animation until
    // it reaches 0.
    val previousItemOffset by animateFloatAsState(
        targetValue = dragDropState.previousItemOffset.value * 0.67f, label = "previous draggingItemOffset"
    )
    val currentDraggingItemIndex = dragDropState.currentIndexOfDraggedItem
    val draggingItem = currentDraggingItemIndex == index

    val formatModifier = if (draggingItem) {
        modifier
            .zIndex(1f)
            .graphicsLayer {
                translationY = draggingItemOffset
            }
    } else if (dragDropState.previousIndex == index) {
        modifier
            .zIndex(1f)
            .graphicsLayer {
                translationY = previousItemOffset
            }
    } else {
        modifier.animateItemPlacement(tween(easing = FastOutLinearInEasing))
    }

    Column(modifier = formatModifier) {
        content(draggingItem)
    }
}
