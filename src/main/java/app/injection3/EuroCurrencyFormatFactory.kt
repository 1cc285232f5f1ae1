/*
 * Provides a currency NumberFormat that uses the device's default locale with the currency fixed
 * to euro.
 */
package app.injection3

import java.text.NumberFormat
import java.util.Currency
import dagger.internal.Factory

class EuroCurrencyFormatFactory : Factory<NumberFormat> {

    companion object EuroCurrencyHolder {
        val instance = EuroCurrencyFormatFactory()
    }

    override fun get(): NumberFormat {
        // A new formatter is built on each call, so callers never share its mutable state.
        return NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance("EUR")
        }
    }

}
