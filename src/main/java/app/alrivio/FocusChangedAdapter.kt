/*
 * Turns a FocusState change into the two-argument callback, pairing its isFocused flag with the
 * focus target fixed at construction.
 */
package app.alrivio

import androidx.compose.ui.focus.FocusState
import app.form.AddressField

class FocusChangedAdapter(
    val onFocusChanged: (Boolean, AddressField.FormField.FocusTarget) -> Unit,
    val focusTarget: AddressField.FormField.FocusTarget,
) : (FocusState) -> Unit {
    override fun invoke(e: FocusState) = onFocusChanged(e.isFocused, focusTarget)
}
