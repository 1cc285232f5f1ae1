package app.account.remove

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The delete action that a swiped account row uncovers: the row's remove button. */
@Composable
fun DraggableItemAction(modifier: Modifier = Modifier, onClick: () -> Unit) {
    AccountRemoveButton(modifier, onClick)
}
