package app.logout

import android.content.res.Resources
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import fr.quarevan.app.R

/**
 * Checks the passenger's name and phone of the passenger sheet: a name is required, a
 * phone is optional but must be a number libphonenumber accepts. Each check gives the message to
 * show, or null when the value passes.
 */
open class PassengerValidator(private val resources: Resources) {

    fun validateName(name: String?): String? =
        if (name.isNullOrBlank()) resources.getString(R.string.passenger_name_required) else null

    fun validatePhone(phone: PhoneNumber?, text: String?): String? = when {
        phone == null && text.isNullOrBlank() -> null
        phone == null || !PhoneNumberUtil.getInstance().isValidNumber(phone) -> resources.getString(R.string.passenger_phone_invalid)
        else -> null
    }
}
