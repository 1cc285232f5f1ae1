package accountlist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import draggable.AnchorState
import draggable.showAccountListItem
import fr.quarevan.app.ui.module.user.list.AccountListUiModel.AccountUiModel
import kotlin.math.roundToInt

/**
 * The accounts in edition: a long press then a drag moves a row up or down (each step past half a
 * row swaps it with its neighbour, and [onSwap] gets the whole new order); a row swiped to the
 * start asks for its deletion through [onClick], with its drag state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AccountReorderableList(
    list: List<AccountUiModel>,
    onSwap: (List<AccountUiModel>) -> Unit,
    modifier: Modifier = Modifier,
    onClick: (AccountUiModel, AnchoredDraggableState<AnchorState>) -> Unit,
) {
    val currentList by rememberUpdatedState(list)
    var draggedLogin by remember { mutableStateOf<String?>(null) }
    var dragOffset by remember { mutableFloatStateOf(0f) }
    var rowHeight by remember { mutableFloatStateOf(1f) }

    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        for (account in list) {
            key(account.login) {
                val dragged = draggedLogin == account.login
                showAccountListItem(
                    uiModel = account,
                    modifier = Modifier
                        .onSizeChanged { rowHeight = it.height.toFloat().coerceAtLeast(1f) }
                        .offset { IntOffset(0, if (dragged) dragOffset.roundToInt() else 0) }
                        .pointerInput(account.login) {
                            detectDragGesturesAfterLongPress(
                                onDragStart = { draggedLogin = account.login; dragOffset = 0f },
                                onDragEnd = { draggedLogin = null; dragOffset = 0f },
                                onDragCancel = { draggedLogin = null; dragOffset = 0f },
                                onDrag = { change, amount ->
                                    change.consume()
                                    dragOffset += amount.y
                                    val from = currentList.indexOfFirst { it.login == account.login }
                                    val to = when {
                                        dragOffset > rowHeight / 2 -> from + 1
                                        dragOffset < -rowHeight / 2 -> from - 1
                                        else -> from
                                    }
                                    if (from >= 0 && to != from && to in currentList.indices) {
                                        val moved = currentList.toMutableList()
                                        moved.add(to, moved.removeAt(from))
                                        dragOffset -= (to - from) * rowHeight
                                        onSwap(moved)
                                    }
                                },
                            )
                        },
                    enabled = true,
                    onStateChange = { state -> onClick(account, state) },
                )
            }
        }
    }
}
