/*
 * Keeps a PhoneTextInputView in step with its field's focus. Every change resets the country and
 * extra text, records the focus state and updates country visibility. Gaining focus shows the
 * keyboard; losing it refreshes the result and notifies any listener.
 */
package app.ui.phone

import android.view.View
import app.view.visibility.showKeyboard
import fr.quarevan.app.ui.module.common.phone.view.PhoneTextInputView

class PhoneFocusListener(private val phoneTextInput: PhoneTextInputView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(phoneTextInput) {
            resetCountryText()
            resetPhoneExtra()
            phoneFieldFocused = hasFocus
            showOrHideCountry()
            if (hasFocus) {
                binding.phoneEditText.showKeyboard()
            } else {
                phoneTextListener?.let {
                    updateResult()
                    it.onPhoneTextChanged()
                }
            }
        }
    }
}
