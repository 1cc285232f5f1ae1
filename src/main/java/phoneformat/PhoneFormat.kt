package phoneformat

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/** The number written with its international prefix, e.g. "+33 6 12 34 56 78". */
fun PhoneNumber.format(): String = PhoneNumberUtil.getInstance().format(this, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
