/*
 * Builds a vertical lazy list whose rows can be reordered by long-press dragging. A pointer
 * handler on the LazyColumn writes into a shared DragDropState. onDragStart records the touched
 * row's top offset and index. onDrag adds each vertical delta, and once the dragged row's centre
 * lies over another visible row, it calls onSwap and moves the dragged index to that row. Ending
 * or cancelling the drag goes to onDragInterrupted, and each row is drawn through ReorderableItem,
 * which reads the same state.
 */
package app.reorder

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun ReorderableLazyList(
    items: List<Any>,
    onSwap: (from: Int, to: Int) -> Unit,
    modifier: Modifier = Modifier,
    itemContent: @Composable ColumnScope.(item: Any, isDragging: Boolean) -> Unit
) {
    // Swap launched while dragging; no new swap starts until it is done
    val swapJob = remember { mutableStateOf<Job?>(null) }
    // There are two scopes: this one runs swaps, and the other is handed to DragDropState for its
    // release animation.
    val scope = rememberCoroutineScope()
    val state = rememberLazyListState()
    val dragDropScope = rememberCoroutineScope()
    // DragDropState is kept while state stays the same, so it holds the onSwap passed when it was
    // first created.
    val dragDropState = remember(state) { DragDropState(state, dragDropScope, onSwap) }

    LazyColumn(
        state = state,
        modifier = modifier.then(
            Modifier
                .pointerInput(dragDropState) {
                    detectDragGesturesAfterLongPress(
                        onDrag = { change, offset ->
                            change.consume()
                            dragDropState.dragOffset += offset.y
                            val draggingIndex = dragDropState.currentIndexOfDraggedItem
                            val visibleItems = state.layoutInfo.visibleItemsInfo
                            val draggingItem = visibleItems.firstOrNull { it.index == draggingIndex }
                            if (draggingIndex != null && draggingItem != null && swapJob.value?.isActive != true) {
                                // The centre is the row's start offset plus the total drag plus
                                // half its height. For example, a start of 200, a drag of 80 and a
                                // height of 100 give 330, which falls in a row spanning 300..400.
                                val draggingItemCenter =
                                    (dragDropState.currentIndexState + dragDropState.dragOffset).roundToInt() + draggingItem.size / 2
                                visibleItems
                                    .firstOrNull { item ->
                                        item.index != draggingIndex &&
                                                draggingItemCenter in item.offset..item.getItemEndOffset()
                                    }
                                    ?.let { item ->
                                        swapJob.value = scope.launch {
                                            dragDropState.onSwap(draggingIndex, item.index)
                                        }
                                        // The dragged row now sits at the target index. dragOffset
                                        // is not reset, so later centres are still measured from
                                        // where the drag started.
                                        dragDropState.draggingItemIndex = item.index
                                    }
                            }
                        },
                        onDragStart = { offset ->
                            state.layoutInfo.visibleItemsInfo
                                .firstOrNull { item -> offset.y.toInt() in item.offset..item.getItemEndOffset() }
                                ?.also {
                                    // This holds the row's top offset in pixels at the start of
                                    // the drag, not an index.
                                    dragDropState.currentIndexState = it.offset
                                    dragDropState.draggingItemIndex = it.index
                                }
                        },
                        onDragEnd = { dragDropState.onDragInterrupted() },
                        onDragCancel = { dragDropState.onDragInterrupted() }
                    )
                })
    ) {
        itemsIndexed(items) { index, item ->
            ReorderableItem(dragDropState, index) { isDragging ->
                itemContent(item, isDragging)
            }
        }
    }
}

/**
 * Ranges built with .. include this end, so a point exactly on a border matches the earlier
 * visible row first.
 */
fun LazyListItemInfo.getItemEndOffset() = offset + size
