package app.error

/**
 * Contact details the user entered that can't be saved, and why: an e-mail or a phone number that
 * is missing or not well formed.
 */
class ContactValidationException(val reason: Reason) : Exception("Invalid contact details: $reason") {

    enum class Reason {
        EMAIL_EMPTY,
        EMAIL_FORMAT,
        PHONE_EMPTY,
        PHONE_FORMAT,
    }
}
