/*
 * Passes each form input to the view model and also sends street text to the search view model's
 * throttler. Only the street field reaches the throttler.
 */
package app.alrivio

import app.form.AddressField
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment

class FavoriteFieldChangeHandler(
    private val fragment: AlriVioFragment
) : (AddressField.FormField, String?) -> Unit {
    override fun invoke(formField: AddressField.FormField, value: String?) {
        fragment.viewModel.onFieldInput(formField, value)
        if (formField is AddressField.FormField.Text.Street) {
            fragment.searchAddressViewModel.throttler(value.toString())
        }
    }
}
