package app.reorder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragDropState(
    val state: LazyListState,
    private val scope: CoroutineScope,
    val onSwap: (from: Int, to: Int) -> Unit,
) {
    //  This value gets reset when there is no dragging
    var draggingItemIndex: Int? by mutableStateOf(null)

    //  Offset of the dragged item when the drag started
    var currentIndexState by mutableIntStateOf(0)
    var previousIndex: Int? by mutableStateOf(null)
        private set
    val previousItemOffset = Animatable(0f)
    private var previousItemIndexState: Int? by mutableStateOf(null)

    //  Vertical distance dragged since the drag started, reset when the drag ends
    var dragOffset by mutableFloatStateOf(0f)
    val currentIndexOfDraggedItem: Int?
        get() = draggingItemIndex

    /**
     * Runs on both drag end and cancel; when nothing was dragged it only resets the fields.
     */
    fun onDragInterrupted() {
        if (draggingItemIndex != null) {
            // Kept so the released item stays on top while it settles; cleared only once the
            // animation ends.
            previousIndex = draggingItemIndex
            val startedOffset = state.layoutInfo.visibleItemsInfo
                .firstOrNull { it.index == draggingItemIndex }
                ?.let { dragOffset + currentIndexState - it.offset } ?: 0f
            scope.launch {
                previousItemOffset.snapTo(startedOffset)
                previousItemOffset.animateTo(
                    0f, animationSpec = tween(easing = FastOutLinearInEasing)
                )

                // Reset the previous index back to null after the animation is complete
                previousIndex = null
            }
        }

        // These resets run at once rather than after the animation, since launch returns without
        // waiting.
        currentIndexState = 0
        dragOffset = 0f
        draggingItemIndex = null
        previousItemIndexState = null
    }
}
