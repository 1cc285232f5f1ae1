/*
 * Clears a TextInputLayout's error as soon as its text is edited; only afterTextChanged acts, and
 * the other two callbacks are empty.
 */
package app.g7connect

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class ClearErrorTextWatcher(
    val textInputLayout: TextInputLayout,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // The null check skips the setter when no error is shown.
        if (textInputLayout.error != null) {
            textInputLayout.error = null
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
