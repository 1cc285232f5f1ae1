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
 * Dismissing the dialog runs the negative action, or the positive one when there is none;
 * [properties] are the window's.
 */
@Composable
fun Dialog(
    text: String,
    positiveActionText: String = stringResource(R.string.ok),
    negativeActionText: String? = null,
    onResultAction: DialogButtonAction,
    properties: DialogProperties = DialogProperties(),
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
        properties = properties,
    )
}
