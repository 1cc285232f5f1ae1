/*
 * Pairs a Booking with a token string; neither field may be null.
 */
package app.model

data class BookingWithToken(
    val booking: Booking,
    val token: String,
)
