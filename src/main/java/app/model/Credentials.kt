/*
 * Keeps a username and a password together as one immutable value.
 */
package app.model

data class Credentials(
    val username: String,
    val password: String,
)
