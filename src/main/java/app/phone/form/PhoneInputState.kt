package app.phone.form

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber as j_2

/**
 * Both states carry a number; only the subtype tells ongoing input from valid.
 */
sealed class PhoneInputState {
    abstract val phoneNumber: j_2

    data class OnGoing(override val phoneNumber: j_2) : PhoneInputState()

    data class Valid(override val phoneNumber: j_2) : PhoneInputState()
}
