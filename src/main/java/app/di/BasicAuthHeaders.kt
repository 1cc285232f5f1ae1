/*
 * Builds an HTTP Basic authorization header value by Base64-encoding "user:password" as ISO-8859-1
 * bytes; basicAuth("a", "b") gives "Basic YTpi".
 */
package app.di

import java.io.UnsupportedEncodingException
import okio.ByteString

object BasicAuthHeaders {
    fun basicAuth(userName: String, password: String): String = try {
        "Basic " + ByteString.of(
            *"$userName:$password".toByteArray(Charsets.ISO_8859_1)
        ).base64()
    } catch (e: UnsupportedEncodingException) {
        // the charset is static and shouldn't change anyway
        throw AssertionError()
    }
}
