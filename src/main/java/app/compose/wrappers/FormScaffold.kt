package app.compose.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A form field's frame under the names the form fields give its slots: [label] above,
 * [textField] in the middle, [supportingText] under it (the same frame as [Scaffold]).
 */
@Composable
fun FormScaffold(
    label: @Composable () -> Unit,
    textField: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    supportingText: @Composable () -> Unit = {},
) {
    Scaffold(topBar = label, content = textField, modifier = modifier, bottomBar = supportingText)
}
