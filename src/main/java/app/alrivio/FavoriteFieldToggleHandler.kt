/*
 * Reports focus gained or lost on a form field to the fragment's view model, as a
 * field-focus-changed event carrying both values.
 */
package app.alrivio

import app.form.AddressField
import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailEvent
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment

class FavoriteFieldToggleHandler(
    private val fragment: AlriVioFragment
) : (Boolean, AddressField.FormField) -> Unit {
    override fun invoke(focused: Boolean, formField: AddressField.FormField) {
        fragment.viewModel.onEvent(
            AddressDetailEvent.FieldFocusChangedEvent(focused, formField)
        )
    }
}
