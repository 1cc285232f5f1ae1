/*
 * Builds an outlined text field from separate label, input, supporting-text and counter slots,
 * then hands them to Scaffold with the corner radius. The counter state drives both the field's
 * maxLength and the optional "length/limit" text, and supportingText goes through
 * SupportingTextContent. The label and counter text drop their own semantics while the outer
 * modifier merges descendants, so accessibility treats the field as one node.
 */
@file:JvmName("TextFieldKt")

package app.compose.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import app.colors.ThemeHost
import app.compose.text.AutoSizableText
import app.compose.wrappers.Scaffold
import app.compose.wrappers.ThemeText
import app.ui.textfield.OutlinedTextFieldLayout
import kotlin.Unit

@JvmName("TextField")
@Composable
public fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    counterState: CounterState = CounterState.Hidden,
    supportingText: SupportingText?,
    hint: String? = null,
    singleLine: Boolean = false,
    placeholder: String? = null,
    readOnly: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    textStyle: TextStyle = ThemeHost.LocalButtonColors.current.input,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors =
        TextFieldDefaults.outlinedTextFieldColors(
            textColor = ThemeHost.LocalThemeColors.current.textPrimary,
            backgroundColor = Color.Unspecified,
            focusedBorderColor = ThemeHost.LocalThemeColors.current.textPrimary,
            unfocusedBorderColor = ThemeHost.LocalThemeColors.current.border,
            errorBorderColor = ThemeHost.LocalThemeColors.current.error,
        ),
    minHeight: Dp = TextFieldDefaults.MinHeight,
    maxHeight: Dp = minHeight,
    focusable: Boolean = true,
    cornerRadius: Float = 12f,
    trailingContent: @Composable (() -> Unit)? = null,
) {
    // Rebuilt only when placeholder changes, so recompositions with the same placeholder reuse one
    // action object.
    val action = remember(placeholder) { UserListAction(placeholder) }
    // Passing true merges descendant semantics into the node that carries the action.
    val modifier = modifier.semantics(true, action)
    // Hidden gives no length limit; Visible and Overflow both pass their number as maxLength, but
    // only Visible also shows the counter text.
    val counterNumber =
        when (counterState) {
            is CounterState.Hidden -> null
            is CounterState.Visible -> counterState.count
            is CounterState.Overflow -> counterState.limit
        }

    // Inside this lambda, label still refers to the String parameter, since the local is not in
    // scope in its own initializer.
    val label: @Composable () -> Unit = {
        if (label != null) {
            // The empty semantics block removes the label text's own semantics; it is remembered
            // so the same lambda instance is kept across recompositions.
            val clearSemantics: SemanticsPropertyReceiver.() -> Unit = remember { {} }
            ThemeText(
                Modifier.clearAndSetSemantics(clearSemantics),
                label,
            )
        }
    }
    // Fills the available width; hint becomes the in-field placeholder, while the placeholder
    // parameter only feeds the semantics action above.
    val textField: @Composable () -> Unit = {
        OutlinedTextFieldLayout(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(1f),
            enabled = enabled,
            placeholder = hint,
            trailingIcon = trailingContent,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLength = counterNumber,
            textStyle = textStyle,
            colors = colors,
            minHeight = minHeight,
        )
    }
    // Receives supportingText as given, so null hides the message with a fade.
    val supporting: @Composable () -> Unit = {
        SupportingTextContent(supportingText)
    }
    val counting: @Composable () -> Unit = {
        when (counterState) {
            is CounterState.Visible -> {
                // For example, 7 typed characters with a count of 50 shows "7/50".
                val counterText = "${value.length}/${counterState.count}"
                val clearSemantics: SemanticsPropertyReceiver.() -> Unit = remember { {} }
                AutoSizableText(
                    text = counterText,
                    modifier = Modifier
                        .clearAndSetSemantics(clearSemantics),
                    color = ThemeHost.LocalThemeColors.current.textSecondary,
                )
            }

            is CounterState.Hidden -> {
                // Do nothing
            }

            is CounterState.Overflow -> {
                // Do nothing
            }
        }
    }
    // Slots are passed positionally, so their order must match Scaffold's parameters.
    Scaffold(
        label,
        textField,
        modifier,
        supporting,
        counting,
        cornerRadius,
    )
}
