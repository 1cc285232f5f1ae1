package effects

/**
 * What a booking screen asks the outside world for: a number in the dialer, or an e-mail to write
 * (the lost-property declaration or the claim), to [EmailDraft.email] with its subject and text.
 */
sealed class ContactEvent {
    data class PhoneCall(val phoneNumber: String) : ContactEvent()
    data class EmailDraft(val email: String, val heading: String, val message: String) : ContactEvent()
}
