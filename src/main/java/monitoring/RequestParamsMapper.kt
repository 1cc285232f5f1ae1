package monitoring

import app.model.Booking

/** The booking details sent with a monitoring event about it. */
object RequestParamsMapper {
    fun map(booking: Booking): Map<String, Any?> = mapOf(
        "booking_id" to booking.id,
        "state" to booking.state.name,
    )
}
