package formatting

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/**
 * The number with its international prefix (E.164, e.g. "+33612345678"), the form the user store
 * keeps; null for no number.
 */
fun formatPrefixAndPhoneNumber(phoneNumber: PhoneNumber?): String? =
    phoneNumber?.let { PhoneNumberUtil.getInstance().format(it, PhoneNumberUtil.PhoneNumberFormat.E164) }
