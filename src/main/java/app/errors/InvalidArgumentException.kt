/*
 * An IllegalArgumentException subtype that only carries a message string.
 */
package app.errors

class InvalidArgumentException(message: String) : IllegalArgumentException(message)
