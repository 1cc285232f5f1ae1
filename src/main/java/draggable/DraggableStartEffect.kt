/*
 * Runs from a LaunchedEffect keyed on the settled anchor and calls onStart with the state only
 * when that anchor is Start, so settling on Center does nothing.
 */
package draggable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class DraggableStartEffect(
    private val state: AnchoredDraggableState<AnchorState>,
    private val onStart: (AnchoredDraggableState<AnchorState>) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (state.currentValue == AnchorState.Start) {
            onStart(state)
        }
    }
}
