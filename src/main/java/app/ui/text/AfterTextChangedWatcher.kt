/*
 * Adapts a single lambda to Android's TextWatcher. The two earlier hooks do nothing, and only
 * afterTextChanged passes the Editable, which may be null, to the callback.
 */
package app.ui.text

import android.text.Editable
import android.text.TextWatcher

class AfterTextChangedWatcher(
    private val callback: (Editable?) -> Unit,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        callback(s)
    }
}
