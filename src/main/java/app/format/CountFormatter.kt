package app.format

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/** Writes a phone number as its country writes it at home (e.g. "01 23 45 67 89" in France). */
object CountFormatter {
    fun format(phoneNumber: PhoneNumber): String =
        PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
}
