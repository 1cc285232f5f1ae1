/*
 * Connects the sheet's column content to SheetActionsLayout, passing the warning model, the
 * dismiss callback and the follow-up action from actions.
 */
package app.ordertracking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.model.WarningFollowId
import app.warning.WarningSheetContent

@Composable
internal fun ColumnScope.ModalSheetContentWrapper(
    content: WarningSheetContent?,
    onDismiss: (WarningFollowId) -> Unit,
    actions: OrderTrackingActions,
) {
    // With no model, nothing is emitted and the sheet content stays empty.
    val model = content ?: return
    SheetActionsLayout(
        model = model,
        onDismiss = onDismiss,
        onAction = actions.onWarningFollowAction,
    )
}
