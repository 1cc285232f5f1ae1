/*
 * Pairs a rating URL with a key; both are required, non-null strings.
 */
package app.model

data class BookingRating(val url: String, val key: String)
