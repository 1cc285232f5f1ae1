/*
 * Composable that frames one text input with an optional label above it and supporting text below
 * it, all laid out by Scaffold. The caller's modifier and size go only to the Scaffold. The inner
 * SimpleTextField gets a fresh full-width modifier, and all other input settings pass to it
 * unchanged.
 */
package ui

import input.KeyboardOptions
import input.TextFieldPadding
import app.compose.form.SupportingText
import supporting.SupportingTextContent
import defaults.TextFieldDefaults
import app.compose.wrappers.Scaffold
import app.compose.wrappers.ThemeText
import app.ui.textfield.SimpleTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Callers must always give readOnly and onDone, which have no defaults; the paddings default to
 * TextFieldDefaults values and size to 12f.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String?,
    singleLine: Boolean,
    keyboardOptions: KeyboardOptions,
    textFieldPadding: TextFieldPadding,
    placeholder: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean,
    supportingText: SupportingText?,
    horizontalPadding: Float = TextFieldDefaults.HorizontalPadding,
    verticalPadding: Float = TextFieldDefaults.VerticalPadding,
    size: Float = 12f,
    onClick: () -> Unit = {},
    onDone: () -> Unit,

    ) {
    // The bottom bar is always filled, so SupportingTextContent also receives a null
    // supportingText as it is.
    Scaffold(
        topBar = {
            if (label != null) {
                // With a null label the top bar slot stays empty and no ThemeText is drawn.
                ThemeText(label)
            }
        },
        bottomBar = {
            SupportingTextContent(supportingText)
        },
        modifier = modifier,
        content = {
            SimpleTextField(
                modifier = Modifier
                    .fillMaxWidth(1f),
                value = value,
                onValueChange = onValueChange,
                singleLine = singleLine,
                keyboardOptions = keyboardOptions,
                textFieldPadding = textFieldPadding,
                placeholder = placeholder,
                enabled = enabled,
                readOnly = readOnly,
                horizontalPadding = horizontalPadding,
                verticalPadding = verticalPadding,
                onClick = onClick,
                onDone = onDone

            )
        },
        size = size
    )

}
