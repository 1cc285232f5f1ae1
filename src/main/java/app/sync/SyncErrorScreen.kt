/*
 * Compose form of the sync error prompt: shows the app's AlertDialog with the sync error title and
 * both a retry and a cancel button.
 */
package app.sync

import fr.quarevan.app.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.AlertDialog
import app.dialog.DialogButtonAction

@Composable
fun SyncErrorScreen(
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Confirm maps to onRetry and dismiss to onCancel through DialogButtonAction; the trailing
    // content lambda is empty, so no body content is passed.
    AlertDialog(
        dialogTitle = stringResource(R.string.sync_error_dialog_title),
        modifier = modifier,
        confirmButtonText = stringResource(R.string.cmn_retry),
        dismissButtonText = stringResource(R.string.cmn_cancel_1),
        onButtonEvent = DialogButtonAction(positiveButtonAction = onRetry, negativeButtonAction = onCancel)
    ) {
    }
}
