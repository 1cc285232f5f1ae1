package monitoring

import app.model.Booking
import app.model.BookingDetail

/** The booking details sent with a monitoring event about it. */
object RequestParamsMapper {
    fun map(booking: Booking): Map<String, Any?> = mapOf(
        "booking_id" to booking.id,
        "state" to booking.state.name,
    )

    /** A booking's detail: the details of its booking. */
    fun toParams(detail: BookingDetail): Map<String, Any?> = map(detail.booking)

    /** A call or an e-mail about [booking]: which booking, and whether a taxi was assigned. */
    fun mapCall(booking: Booking): Map<String, Any?> = map(booking) + ("taxi_assigned" to booking.taxiAssigned)

    /** An edited booking (SendEditEventLambda): as [map]. */
    fun bookingParams(booking: Booking): Map<String, Any?> = map(booking)

    /** A place of a booking: its id, its label and its city. */
    fun pointParams(point: Booking.BookingReference): Map<String, Any?> = mapOf(
        "id" to point.id,
        "label" to point.label,
        "city" to point.city,
    )
}
