/*
 * Serves as the password field's Done handler, ending text entry and submitting the form in one
 * step.
 */
package app.login.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ValidateKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val onValidate: () -> Unit,
) : (KeyboardActionScope) -> Unit {

    // Hides the keyboard before validating the form
    override fun invoke(actionScope: KeyboardActionScope) {
        // With no keyboard controller, hiding is skipped and onValidate still runs.
        keyboardController?.hide()
        onValidate.invoke()
    }
}
