package app.ui.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.form.SupportingText
import app.text.AppText
import theme.AppTheme

/** What a form field shows at its end. */
sealed class TrailingAction {
    /** A clear button, when [visible]. */
    data class Clear(val visible: Boolean) : TrailingAction()
}

/** The message under a field: its error, if any. */
fun fieldStateOf(error: String?): SupportingText? = error?.let { SupportingText(it, true) }

/** A labelled text field with its message under it. */
@Composable
fun FormTextField(
    label: String,
    state: SupportingText?,
    trailing: TrailingAction,
    value: String,
    onValueChange: (String) -> Unit,
    singleLine: Boolean,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        OutlinedTextFieldLayout(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = label,
            isError = state?.isError == true,
            singleLine = singleLine,
            clearable = (trailing as? TrailingAction.Clear)?.visible == true,
            onClear = onClear,
            maxLength = null,
        )
        state?.let { AppText(it.text, color = if (it.isError) AppTheme.colors.error else AppTheme.colors.textSecondary) }
    }
}
