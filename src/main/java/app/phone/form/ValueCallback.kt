/*
 * Passes the text state's current value, read when invoked, to the change callback.
 */
package app.phone.form

import androidx.compose.runtime.MutableState

class ValueCallback(
    val textValue: MutableState<String>,
    val onValueChange: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        val phone = textValue.value
        onValueChange(phone)
    }
}
