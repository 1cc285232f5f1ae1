/*
 * Builds a themed single-box text field on top of BasicTextField, with an optional placeholder, a
 * clear icon and a bottom indicator line. OutlinedTextFieldLayout owns the text state flow: edits
 * pass through a length check before reaching the caller's onValueChange, and the decoration box
 * lays out the leading icon, the inner text with the placeholder drawn over it, then the clear and
 * trailing icons. Focus changes drive a remembered flag that decides whether ClearIconButton
 * appears. TextFieldPlaceholder and ClearIconButton both key off the current value, so they show
 * and hide as the text becomes empty or not.
 */
package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import app.text.AppText
import theme.AppTheme
import app.colors.ThemeHost.LocalThemeColors
import app.colors.ThemeHost.LocalButtonColors as LocalThemeTypography

// ─── Clear Icon Button ────────────────────────
@Suppress("DEPRECATION")
@Composable
internal fun ClearIconButton(
    visible: Boolean,
    value: String,
    onClick: (() -> Unit)?,
    onValueChange: (String) -> Unit
) {
    // Both conditions must hold: with focus but no text, or text but no focus, nothing is composed
    // and the icon takes no space in the row.
    if (visible && value.isNotEmpty()) {
        Icon(
            painter = painterResource(2131232338),
            contentDescription = stringResource(2132018015),
            // Without a custom click handler the icon clears the field.
            modifier = Modifier.clickable(onClick = onClick ?: { onValueChange("") }),
            tint = LocalThemeColors.current.textSecondary
        )
    }
}

// ─── Text Field Placeholder ───────────────────
@Suppress("DEPRECATION")
@Composable
internal fun TextFieldPlaceholder(
    placeholder: String?,
    value: String,
    colors: TextFieldColors,
    enabled: Boolean
) {
    // The placeholder is shown only while the value is empty, so it never overlaps typed text; a
    // null placeholder shows nothing.
    if (placeholder != null && value.isEmpty()) {
        AppText(
            placeholder,
            color = colors.placeholderColor(enabled).value
        )
    }
}

// ─── Border helper ────────────────────────────
@OptIn(ExperimentalMaterialApi::class)
private fun Modifier.textFieldIndicator(
    showIndicator: Boolean,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: TextFieldColors
): Modifier = composed {
    // When the indicator is turned off this returns the bare Modifier, so nothing is added to the
    // caller's chain.
    if (showIndicator) {
        // with(TextFieldDefaults) brings the indicatorLine extension into scope; it draws the
        // Material bottom line whose color follows the enabled, error and focus state taken from
        // interactionSource and colors.
        with(TextFieldDefaults) {
            Modifier.indicatorLine(enabled, isError, interactionSource, colors)
        }
    } else {
        Modifier
    }
}

// ─── Outlined Text Field Layout ───────────────
@Suppress("DEPRECATION")
@Composable
internal fun OutlinedTextFieldLayout(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize),
    clearable: Boolean = true,
    onClear: (() -> Unit)? = null,
    maxLength: Int? = 0,
    textStyle: TextStyle = LocalThemeTypography.current.body,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = AppTheme.colors.textPrimary,
        backgroundColor = Color.Transparent,
        cursorColor = AppTheme.colors.textPrimary,
        focusedIndicatorColor = AppTheme.colors.accent,
        unfocusedIndicatorColor = AppTheme.colors.border,
        disabledIndicatorColor = Color(0x00000000),
        placeholderColor = AppTheme.colors.textSecondary
    ),
    minHeight: Dp = TextFieldDefaults.MinHeight,
    minWidth: Dp = TextFieldDefaults.MinWidth,
    showIndicator: Boolean = true,
    label: String? = null,
    readOnly: Boolean = false,
) {
    // Whether the clear icon is shown; follows the focus state when clearing is allowed.
    val showClearIcon = remember { mutableStateOf(clearable) }

    // A color set in textStyle wins; only when it is unspecified does the field fall back to the
    // colors' text color for the current enabled state.
    val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
    // The cursor color depends on isError, not on enabled.
    val cursorColor = colors.cursorColor(isError).value

    // The modifier order matters: the background is painted first, then the indicator line over
    // it, and the min size applies to the whole decorated box.
    BasicTextField(
        value = value,
        onValueChange = {
            // A missing or non-positive maxLength means no limit.
            if (maxLength == null || maxLength <= 0 || it.length <= maxLength) {
                // An edit that would exceed maxLength is dropped whole, not cut short: with
                // maxLength 5 and value "abcd", pasting "xyz" gives "abcdxyz" of length 7, the
                // callback is skipped and the field keeps "abcd". The clear icon calls
                // onValueChange directly and so is not subject to this check.
                onValueChange(it)
            }
        },
        modifier = modifier
            .background(colors.backgroundColor(enabled).value, shape)
            .textFieldIndicator(showIndicator, enabled, isError, interactionSource, colors)
            .defaultMinSize(minWidth = minWidth, minHeight = minHeight)
            .onFocusChanged { focusState ->
                showClearIcon.value = clearable && focusState.isFocused
            },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Leading icon + text field with placeholder overlay
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The leading icon sits inside the weighted row, so it stays next to the text
                    // while the clear and trailing icons are pushed to the far end.
                    leadingIcon?.invoke()

                    // The Box stacks its children, so the placeholder is drawn on top of the inner
                    // text field in the same spot.
                    Box {
                        innerTextField()
                        // The label is used as the placeholder when no placeholder is given; if
                        // both are null nothing is shown.
                        TextFieldPlaceholder(
                            placeholder = placeholder ?: label,
                            value = value,
                            colors = colors,
                            enabled = enabled
                        )
                    }
                }

                // Trailing icon area
                ClearIconButton(
                    visible = showClearIcon.value,
                    value = value,
                    onClick = onClear,
                    onValueChange = onValueChange
                )
                // The trailing icon always comes after the clear icon and is shown regardless of
                // focus or value.
                trailingIcon?.invoke()
            }
        }
    )
}
