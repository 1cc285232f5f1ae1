/*
 * Renders the payment choice sheet body from a PaymentChoiceState: a three-column header row and,
 * when the state marks it visible, a text field below it. Every displayed value is read from the
 * state, while edits, focus changes and header action clicks go back through callbacks without
 * being stored here, so the caller must update the state for the screen to change. The keyboard
 * controller is used only to hide the keyboard when the Done action fires.
 */
package paymentsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceState
import androidx.compose.material3.Icon as TintedIcon
import layout.threeColumnLayout
import spacing.VerticalSpacer
import app.text.ButtonText as ActionText
import text.BodyText
import textfield.FieldError
import textfield.FormTextField
import app.colors.ThemeHost.LocalThemeColors

/**
 * keyboardController may be null, in which case pressing Done leaves the keyboard open.
 */
@Composable
fun PaymentSheetContent(
    owner: PaymentChoiceState,
    keyboardController: SoftwareKeyboardController?,
    onFocusChange: (Boolean) -> Unit,
    onValueChange: (String) -> Unit,
    color: Color,
    onClick: () -> Unit,
) {
    Column {
        // The header has a theme-tinted icon on the left, the title in the caller's color in the
        // middle, and either a clickable action or an empty spacer on the right.
        threeColumnLayout(
            leftContent = {
                val painter = painterResource(owner.header.iconRes)
                TintedIcon(
                    painter = painter,
                    contentDescription = null,
                    tint = LocalThemeColors.current.accent,
                )
            },
            mainContent = {
                BodyText(
                    text = owner.header.title,
                    color = color,
                )
            },
            rightContent = {
                if (owner.header.isActionVisible) {
                    ActionText(
                        text = stringResource(2132018626),
                        modifier = Modifier.clickable(onClick = onClick),
                        color = LocalThemeColors.current.accent,
                    )
                } else {
                    // The spacer keeps the right slot filled when the action is hidden.
                    Spacer(Modifier)
                }
            },
            spacing = 8.dp,
        )
        // When the field is hidden, nothing below the header is composed, not even the vertical
        // spacer.
        if (owner.field.isVisible) {
            VerticalSpacer()
            val label = stringResource(
                2132018621,
            )
            val helperMessage = stringResource(
                2132018623,
            )
            val supportingText = owner.field.value
            val onErrorTriggered = owner.field.error
            // The state's error, if present, becomes a FieldError built from its resource id and
            // message, and null passes no error to the field.
            val errorMessage = if (onErrorTriggered != null) {
                FieldError(
                    onErrorTriggered.resId,
                    onErrorTriggered.message,
                )
            } else {
                null
            }
            // The field shows owner.field.value rather than local state, so typed text appears
            // only after the caller writes it back into the state through onValueChange.
            FormTextField(
                value = supportingText,
                onValueChange = { newValue -> onValueChange(newValue) },
                modifier = Modifier.onFocusChanged { focusState -> onFocusChange(focusState.isFocused) },
                label = label,
                errorMessage = errorMessage,
                helperMessage = helperMessage,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions =
                KeyboardActions(
                    onDone =
                    {
                        keyboardController?.hide()
                    }
                )
            )
        }
    }
}
