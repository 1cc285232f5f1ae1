/*
 * Turns a name string into a field-change call tagged with the NAME field kind.
 */
package app.ui.passenger

import app.form.AddressField

class NameChangeHandler(
    private val action: (String, AddressField.FormField) -> Unit
) : (String) -> Unit {

    override fun invoke(name: String) = action(name, AddressField.FormField.Name.Kind.NAME)

}
