/*
 * Forwards the phone input's callbacks. A country pick or a field exit becomes a view model event
 * built from the input's current region code or phone. Clearing the phone hides the input's error
 * directly in the view, without going through the view model.
 */
package fr.quarevan.app.ui.module.g7connect

import form.AddressField
import fr.quarevan.app.ui.module.common.phone.view.PhoneTextInputView

class G7ConnectPhoneInputListener(private val fragment: G7ConnectFragment) :
    PhoneTextInputView.PhoneTextInputListener {
    override fun onCountryPickRequested() {
        fragment.getViewModel().handleAction(
            G7ConnectEvent.OnPickPhoneCountry(fragment.getBinding().phoneInput.getRegionCode()))
    }

    override fun onPhoneExit() {
        fragment.getViewModel().handleAction(
            G7ConnectEvent.OnExitField(
                fragment.getBinding().phoneInput.getPhone(),
                AddressField.FormField.PhoneGroup.Phone))
    }

    override fun onPhoneCleared() = fragment.getBinding().phoneInput.showError(null, false)
}
