/*
 * Sealed pair of states carrying a parsed number, separating input still being typed from valid
 * input.
 */
package app.phone.form

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

sealed class PhoneInputState {
    abstract val phoneNumber: PhoneNumber

    data class OnGoing(override val phoneNumber: PhoneNumber) : PhoneInputState()

    data class Valid(override val phoneNumber: PhoneNumber) : PhoneInputState()
}
