/*
 * Holds the identifiers returned once a booking is confirmed.
 */
package app.model

data class BookingConfirmation(
        val bookingId: BookingId,
        val clientReference: String,
        val taxiPakId: String
) {
}
