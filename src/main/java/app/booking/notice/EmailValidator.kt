/*
 * Returns whether a nullable string fully matches Android's email pattern; null gives false.
 */
package app.booking.notice

import android.util.Patterns

class EmailValidator {
    fun isValidEmail(email: String?) =
        email?.let { Patterns.EMAIL_ADDRESS.matcher(it).matches() } ?: false
}
