package passenger

import com.google.i18n.phonenumbers.Phonenumber

/** Who travels, as the passenger screen opens with it: with a phone (subscriber brand) or by name. */
sealed class PassengerInfo {
    abstract val title: String?
    abstract val note: String?

    data class WithPhone(
        override val title: String?,
        override val note: String?,
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val phone: Phonenumber.PhoneNumber?,
    ) : PassengerInfo()

    data class Named(
        override val title: String?,
        override val note: String?,
        val firstName: String?,
        val lastName: String?,
        val email: String?,
    ) : PassengerInfo()
}
