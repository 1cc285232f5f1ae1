package countries

import com.google.i18n.phonenumbers.PhoneNumberUtil

/** The countries a phone number can be typed in: the regions libphonenumber knows (ISO 3166 codes). */
class CountryDataSource {
    fun regionCodes(): Set<String> = PhoneNumberUtil.getInstance().supportedRegions
}
