/*
 * A callback with two uses, chosen by kind. Kind 0 gets an EditText; for the email or phone input
 * it sends FieldChanged to the profile view model, and it ignores other fields. Any other kind
 * casts its argument to Float and sets a Boolean observable to true.
 */
package profileview

import android.widget.EditText
import form.FormField
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.profile.AboProfileFragment
import fr.quarevan.app.ui.module.profile.ProfileEvent
import state.ObservableValue

/**
 * Handles a callback for [owner]; [kind] selects which one.
 */
class ProfileFieldFocusListener(
    val owner: Any,
    val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val currentField: EditText = it as EditText
                val fragment = owner as AboProfileFragment
                val id = currentField.id
                if (id == fragment.binding.emailInput.id) {
                    fragment.viewModel.onEvent(ProfileEvent.FieldChanged(
                        value = currentField.text?.toString(),
                        uiField = FormField.Input.Text.TextField.EMAIL,
                    ))
                } else if (id == R.id.input_phone) {
                    // The phone input is matched by its R.id constant, not the binding, and its
                    // value is the phone input's phone property, not the EditText text.
                    fragment.viewModel.onEvent(ProfileEvent.FieldChanged(
                        value = fragment.binding.phoneInput.phone,
                        uiField = FormField.Input.Phone.PhoneField.MOBILE,
                    ))
                }
            }
            else -> {
                it as Float
                (owner as ObservableValue<Boolean>).value = true
            }
        }
    }
}
