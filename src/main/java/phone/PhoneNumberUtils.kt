package phone

import app.log.Logger
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

object PhoneNumberUtils {
    /**
     * Parses a number stored with its international prefix (see formatPrefixAndPhoneNumber). A
     * blank or unparseable text gives null; the parse error is logged.
     */
    fun toPhoneNumber(logger: Logger, text: String?): PhoneNumber? {
        if (text.isNullOrBlank()) return null
        return try {
            PhoneNumberUtil.getInstance().parse(text, null)
        } catch (e: NumberParseException) {
            logger.errorWithArgs(e, "Unable to read the stored phone number")
            null
        }
    }
}
