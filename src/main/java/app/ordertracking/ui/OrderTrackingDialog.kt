/*
 * Turns the current dialog state into one dialog whose buttons call back to the caller. Each state
 * picks its own text and button labels. Call-failure and closure states show just one positive
 * button. Cancel and call confirmations also get a negative button that dismisses.
 */
package app.ordertracking.ui

import androidx.compose.runtime.Composable
import app.dialog.Dialog
import app.dialog.DialogButtonAction
import app.model.CallConfirmationRequest
import fr.quarevan.app.ui.module.ordertracking.state.DialogState

@Composable
fun OrderTrackingDialog(
    dialog: DialogState,
    onClosureDialogAcknowledged: () -> Unit,
    onConfirmCancel: () -> Unit,
    onConfirmCall: (CallConfirmationRequest) -> Unit,
    onDismiss: () -> Unit
) {
    // The when branches cover four state types, and each branch builds one Dialog.
    when (dialog) {
        is DialogState.CallFailure ->
            Dialog(
                text = dialog.message,
                onResultAction = DialogButtonAction(
                    positiveButtonAction = onDismiss
                )
            )

        is DialogState.ConfirmCancel ->
            Dialog(
                text = dialog.text,
                positiveActionText = dialog.positiveLabel,
                negativeActionText = dialog.negativeLabel,
                onResultAction = DialogButtonAction(
                    positiveButtonAction = onConfirmCancel,
                    negativeButtonAction = onDismiss
                )
            )

        is DialogState.ConfirmCall ->
            Dialog(
                text = dialog.title,
                positiveActionText = dialog.positiveLabel,
                negativeActionText = dialog.negativeLabel,
                onResultAction = DialogButtonAction(
                    positiveButtonAction = { onConfirmCall(dialog.request) },
                    negativeButtonAction = onDismiss
                )
            )

        is DialogState.ClosureAcknowledged ->
            Dialog(
                text = dialog.message,
                onResultAction = DialogButtonAction(
                    positiveButtonAction = onClosureDialogAcknowledged
                )
            )
    }
}
