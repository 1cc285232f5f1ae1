/*
 * A TextWatcher that removes a TextInputLayout's error once its text has been edited; the other
 * two callbacks do nothing.
 */
package profileview

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Clears an [inputLayout]'s error when text is changed.
 */
class ClearErrorTextWatcher(
    val inputLayout: TextInputLayout,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        with(inputLayout) {
            // The check skips the setter when no error is shown, so typing in a field without an
            // error leaves the layout alone.
            if (error != null) {
                error = null
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
