package app.booking.notice

import util.support.EmailPatterns

class EmailValidator {
    /**
     * A null address is invalid; otherwise the whole string must match the pattern.
     */
    fun isValidEmail(email: String?) =
        email?.let { EmailPatterns.pattern.matcher(it).matches() } ?: false
}
