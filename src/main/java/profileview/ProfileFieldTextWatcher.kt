/*
 * Forwards each finished text change of one profile input to the view model as a FieldChanged
 * event for the given field.
 */
package profileview

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import form.FormField
import fr.quarevan.app.ui.module.profile.AboProfileFragment
import fr.quarevan.app.ui.module.profile.ProfileEvent

class ProfileFieldTextWatcher(
    val inputField: TextInputEditText,
    val fragment: AboProfileFragment,
    val field: FormField.Input.Text.TextField,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Nothing is sent while the field has focus, for example while the user types; only
        // changes made without focus produce an event, such as text set from code.
        if (!inputField.hasFocus()) {
            fragment.viewModel.onEvent(
                ProfileEvent.FieldChanged(
                    value = s?.toString(),
                    uiField = field,
                )
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
