/*
 * A field-input handler that takes any field and text and does nothing.
 */
package app.alrivio

import app.form.AddressField

class IgnoreFieldInput : (AddressField.FormField, String) -> Unit {
    override fun invoke(p1: AddressField.FormField, p2: String) = Unit
}
