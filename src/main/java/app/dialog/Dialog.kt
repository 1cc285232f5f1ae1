package app.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import fr.quarevan.app.R

/**
 * A modal dialog with a text, a confirming button ([positiveActionText], OK by default) and, when
 * [onResultAction] has a negative action and [negativeActionText] is given, a dismissing one.
 * Dismissing the dialog runs the negative action, or the positive one when there is none.
 */
@Composable
fun Dialog(
    text: String,
    positiveActionText: String = stringResource(R.string.ok),
    negativeActionText: String? = null,
    onResultAction: DialogButtonAction,
) {
    val negative = onResultAction.negativeButtonAction
    AlertDialog(
        onDismissRequest = negative ?: onResultAction.positiveButtonAction,
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onResultAction.positiveButtonAction) { Text(positiveActionText) } },
        dismissButton = if (negative != null && negativeActionText != null) {
            { TextButton(onClick = negative) { Text(negativeActionText) } }
        } else {
            null
        },
    )
}

/**
 * The same dialog under the names the profile's error dialogs call it by: [title] is its text,
 * [buttonVerification] its confirming button's, [dismissDialog] the window's properties.
 */
@Composable
fun Dialog(
    title: String,
    buttonVerification: String,
    onVerify: DialogButtonAction,
    dismissDialog: DialogProperties = DialogProperties(),
) {
    AlertDialog(
        onDismissRequest = onVerify.negativeButtonAction ?: onVerify.positiveButtonAction,
        text = { Text(title) },
        confirmButton = { TextButton(onClick = onVerify.positiveButtonAction) { Text(buttonVerification) } },
        properties = dismissDialog,
    )
}
