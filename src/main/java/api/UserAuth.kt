package api

import app.model.User

/**
 * Use the Basic Auth Scheme against a [User].
 */
fun BasicAuth.of(user: User): String {
    // The header is rebuilt from the user's login and password on every call.
    return encode(user.login, user.password)
}
