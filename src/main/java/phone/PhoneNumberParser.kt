package phone

import app.log.Logger
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/** Reads the phone numbers the backend sends. */
object PhoneNumberParser {

    private const val TAG = "PhoneNumberParser"

    /** The default region of numbers written without their international prefix. */
    private const val DEFAULT_REGION = "FR"

    /**
     * The number written in [text] (international, or French without a prefix); null when there is
     * none or it cannot be read, which is logged.
     */
    fun parse(logger: Logger, text: String?): PhoneNumber? {
        if (text.isNullOrBlank()) return null
        return try {
            PhoneNumberUtil.getInstance().parse(text, DEFAULT_REGION)
        } catch (e: NumberParseException) {
            logger.warn(TAG, "Unreadable phone number", e)
            null
        }
    }
}
