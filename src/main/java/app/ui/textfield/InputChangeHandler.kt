/*
 * Single-argument callback whose behaviour is chosen by kind. Kind 0 checks typed text before
 * forwarding it to the target. Any other kind wraps a drag state with an account model and stores
 * the pair in shared state.
 */
package app.ui.textfield

import androidx.compose.runtime.MutableState
import accountlist.AccountDraggableItem
import fr.quarevan.app.ui.module.user.list.AccountListUiModel
import androidx.compose.foundation.gestures.AnchoredDraggableState

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class InputChangeHandler(
    val kind: Int,
    val payload: Any?,
    val target: Any?
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val newValue = input as String
                // A null or non-positive limit means no length cap. For example, with limit 5,
                // "abcde" is forwarded, while "abcdef" is dropped without calling the target.
                val maxLength = payload as Int?
                if (maxLength == null || maxLength <= 0 || newValue.length <= maxLength) {
                    // Rechaza el texto que contenga caracteres sustitutos UTF-16.
                    for (i in 0 until newValue.length) {
                        val ch = newValue[i]
                        if ('\ud800' <= ch && ch < '\ue000') {
                            return
                        }
                    }
                    (target as (String) -> Unit)(newValue)
                }
            }
            else -> {
                // Input must be an AnchoredDraggableState; any other type throws
                // ClassCastException here.
                val draggableState = input as AnchoredDraggableState<draggable.AnchorState>
                val newItem = AccountDraggableItem(payload as AccountListUiModel.AccountUiModel, draggableState)
                (target as MutableState<Any?>).value = newItem
            }
        }
    }
}
