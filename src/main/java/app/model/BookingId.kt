/*
 * Wraps a booking identifier string as a serializable inline value type.
 */
package app.model

import java.io.Serializable

@JvmInline
value class BookingId(val value: String) : Serializable
