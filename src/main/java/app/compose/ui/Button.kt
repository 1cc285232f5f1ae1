package app.compose.ui

import androidx.compose.material.Button as MaterialButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The app's plain button: [text] as its label, [onClick] when tapped. */
@Composable
fun Button(text: String, onClick: () -> Unit) {
    MaterialButton(onClick = onClick) {
        Text(text)
    }
}

/** The button's label alone, drawn as a button that takes no tap (ComposableInvokerWithText). */
@Composable
fun ButtonWithText(text: String, modifier: androidx.compose.ui.Modifier) {
    MaterialButton(onClick = {}, modifier = modifier, enabled = false) {
        Text(text)
    }
}

/** A button with no label: [content] runs when tapped (ComposableInvokerWithContent). */
@Composable
fun ButtonWithContent(modifier: androidx.compose.ui.Modifier, content: () -> Unit) {
    MaterialButton(onClick = content, modifier = modifier) {}
}

/** A button with [icon] before [text]; a selected one is outlined (ComposableInvokerWithIcon). */
@Composable
fun ButtonWithIcon(
    text: String,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    onClick: () -> Unit,
    icon: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
    enabled: Boolean = true,
    selected: Boolean = false,
) {
    MaterialButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = if (selected) androidx.compose.foundation.BorderStroke(2.dp, androidx.compose.material.MaterialTheme.colors.onPrimary) else null,
    ) {
        icon()
        Text(text)
    }
}
