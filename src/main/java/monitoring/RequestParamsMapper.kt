package monitoring

import app.model.Booking

/** The booking details sent with a monitoring event about it. */
object RequestParamsMapper {
    fun map(booking: Booking): Map<String, Any?> = mapOf(
        "booking_id" to booking.id,
        "state" to booking.state.name,
    )

    /** A call or an e-mail about [booking]: which booking, and whether a taxi was assigned. */
    fun mapCall(booking: Booking): Map<String, Any?> = map(booking) + ("taxi_assigned" to booking.taxiAssigned)
}
