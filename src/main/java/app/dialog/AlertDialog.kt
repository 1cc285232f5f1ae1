package app.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/**
 * A modal dialog with a title, a confirming button and, when [onButtonEvent] has a negative
 * action, a dismissing one; dismissing the dialog otherwise runs the negative action too.
 */
@Composable
fun AlertDialog(
    dialogTitle: String,
    modifier: Modifier = Modifier,
    confirmButtonText: String,
    dismissButtonText: String? = null,
    onButtonEvent: DialogButtonAction,
    content: @Composable () -> Unit,
) {
    val negative = onButtonEvent.negativeButtonAction
    AlertDialog(
        onDismissRequest = negative ?: {},
        modifier = modifier,
        title = { Text(text = dialogTitle, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary) },
        text = content,
        confirmButton = {
            TextButton(onClick = onButtonEvent.positiveButtonAction) { Text(confirmButtonText, color = AppTheme.colors.accent) }
        },
        dismissButton = if (negative != null && dismissButtonText != null) {
            { TextButton(onClick = negative) { Text(dismissButtonText, color = AppTheme.colors.accent) } }
        } else {
            null
        },
    )
}
