package countrymodule

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/** A country as the picker lists it: its French name, and its calling code when asked (e.g. "Belgique (+32)"). */
class CountryFormatter {

    fun name(regionCode: String): String = Locale("", regionCode).getDisplayCountry(Locale.FRENCH)

    fun format(regionCode: String, withCallingCode: Boolean): String =
        if (withCallingCode) {
            "${name(regionCode)} (+${PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode)})"
        } else {
            name(regionCode)
        }
}
