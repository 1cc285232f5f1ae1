package accountlist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import fr.quarevan.app.ui.module.user.list.AccountListUiModel.AccountUiModel
import draggable.AnchorState as DraggableAnchor

/**
 * data class used to encapsulate an item along with its associated `AnchoredDraggableState`.
 * This is used to track the account item whose deletion is awaiting confirmation, so that the item
 * can be moved back when the deletion is dismissed.
 *
 * @property accountUiModel The UI model representing the account details.
 * @property itemAnchoredState The state holder for the item's draggable interactions (anchors).
 */
@OptIn(ExperimentalFoundationApi::class)
data class AccountDraggableItem(
    val accountUiModel: AccountUiModel,
    val itemAnchoredState: AnchoredDraggableState<DraggableAnchor>
)
