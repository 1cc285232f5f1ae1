package app.phone.form

import R.q0_2

class ValueCallback(
    val textValue: q0_2<String>,
    val onValueChange: (String) -> Unit
) : () -> Unit {

    /**
     * Reads the text when invoked, not when built, so the latest value is passed.
     */
    override fun invoke() {
        val phone = textValue.value
        onValueChange(phone)
    }
}
