/*
 * Turns the account row into a content block for the draggable box. Invoking it draws
 * AccountListItem, whose click passes the shared anchor state to the same callback that reports
 * settling on Start.
 */
package draggable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.account.remove.AccountListItem
import fr.quarevan.app.ui.module.user.list.AccountListUiModel

@OptIn(ExperimentalFoundationApi::class)
class DraggableItemContent(
    private val uiModel: AccountListUiModel.AccountUiModel,
    private val enabled: Boolean,
    private val onStateChange: (AnchoredDraggableState<AnchorState>) -> Unit,
    private val anchorState: AnchoredDraggableState<AnchorState>
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        AccountListItem(
            uiModel = uiModel,
            enabled = enabled,
            onClick = { onStateChange(anchorState) },
            null
        )
    }
}
