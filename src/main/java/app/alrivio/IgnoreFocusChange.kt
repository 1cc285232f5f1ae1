/*
 * A focus-change handler that discards its flag and field and does nothing.
 */
package app.alrivio

import app.form.AddressField

class IgnoreFocusChange : (Boolean, AddressField.FormField) -> Unit {
    override fun invoke(p1: Boolean, p2: AddressField.FormField) = Unit
}
