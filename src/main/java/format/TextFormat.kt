package format

import app.log.Logger
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/** Null for a null or blank text. */
fun nullIfBlank(text: String?): String? = text?.takeIf { it.isNotBlank() }

/** The number [phone] holds (international, or French without its country code), or null with a warning when it reads as none. */
fun parsePhoneNumber(logger: Logger, phone: String): Phonenumber.PhoneNumber? =
    try {
        PhoneNumberUtil.getInstance().parse(phone, "FR")
    } catch (e: NumberParseException) {
        logger.warn("parsePhoneNumber", "Not a phone number", e)
        null
    }
