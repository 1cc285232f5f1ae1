/*
 * Wraps an address identifier string in its own inline, Serializable type.
 */
package app.model

import java.io.Serializable

@JvmInline
value class AddressId(val value: String): Serializable
