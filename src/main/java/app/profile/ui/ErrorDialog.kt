/*
 * Shows up to two modal dialogs for a profile screen, one for each message that is not null. When
 * both messages are set, both dialogs are composed in the same pass, and each uses the same string
 * resource for its positive button.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

@Composable
fun showErrorDialog(
    errorMessage: String?,
    updateErrorMessage: String?,
    onErrorAcknowledged: () -> Unit,
    onUpdateErrorClose: () -> Unit,
) {
    if (errorMessage != null) {
        // onErrorAcknowledged is passed as both arguments of DialogButtonAction.
        app.dialog.Dialog(
            text = errorMessage,
            positiveActionText = stringResource(2132017998),
            onResultAction = app.dialog.DialogButtonAction(onErrorAcknowledged, onErrorAcknowledged),
        )
    }
    if (updateErrorMessage != null) {
        // Tapping outside cannot dismiss this dialog, so it can only close through its button
        // action.
        app.dialog.Dialog(
            text = updateErrorMessage,
            positiveActionText = stringResource(2132017998),
            onResultAction = app.dialog.DialogButtonAction(onUpdateErrorClose),
            properties = DialogProperties(dismissOnClickOutside = false)
        )
    }
}
