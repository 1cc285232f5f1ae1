package phonenormalizer

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/** This text as an E.164 number ("+33612345678"); null when it does not read as a number. */
fun String.normalizePhoneNumber(): String? {
    val util = PhoneNumberUtil.getInstance()
    return try {
        util.format(util.parse(this, "FR"), PhoneNumberUtil.PhoneNumberFormat.E164)
    } catch (e: NumberParseException) {
        null
    }
}
