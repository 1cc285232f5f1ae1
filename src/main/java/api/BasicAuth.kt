package api

import android.util.Base64

/**
 * Implements HTTP Basic Auth Scheme.
 */
object BasicAuth {
    /**
     * Computes a valid Basic Auth header from the given [login] & [password] couple.
     */
    fun encode(
        login: String,
        password: String,
    ): String {
        val loginPassword = "$login:$password"
        // NO_WRAP keeps the header on one line; default flags would insert line breaks.
        val encoded = Base64.encodeToString(loginPassword.toByteArray(), Base64.NO_WRAP)
        return "Basic $encoded"
    }
}
