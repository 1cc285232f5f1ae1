package app.phone.form

import E0.f_2
import R.l_2
import R.o0_2
import R.q0_2

class PhoneFieldContent(
    val onTextChange: (String) -> Unit,
    val textField: q0_2<String>,
    val countryCode: o0_2,
) : (l_2, Int) -> Unit {

    override fun invoke(composer: l_2, changed: Int) {
        // nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 3) == 2 && composer.r()) {
            composer.x()
        } else {
            // Recomputed on every run with the current text as its argument.
            val value = f_2.b(2132018649, arrayOf<Any>(textField.value), composer)
            val countryInfo = countryCode.n()
            // Must stay paired with composer.F() below on every path.
            composer.e(1489980146)
            val onTextChange = this.onTextChange
            // the click callback is remembered and only recreated when onTextChange changes
            val callbackChanged = composer.H(onTextChange)
            var onClick = composer.f()
            // l_2.a_2.a marks an empty slot, so the first run always creates and stores the
            // callback.
            if (callbackChanged || onClick == l_2.a_2.a) {
                // ValueCallback reads textField itself, so text changes need no new callback.
                onClick = ValueCallback(textField, onTextChange)
                composer.B(onClick)
            }
            composer.F()
            CountryCodeButton(
                countryInfo = countryInfo,
                onClick = onClick as () -> Unit,
                modifier = null,
                contentDescription = value,
                composer,
                0
            )
        }
    }
}
