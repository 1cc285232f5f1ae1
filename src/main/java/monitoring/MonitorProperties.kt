package monitoring

import app.model.Booking

/** The booking's properties a monitored event carries. */
fun monitorBookingProperties(booking: Booking): Map<String, Any?> = mapOf(
    "id" to booking.id,
    "state" to booking.state.name,
    "isG7Connect" to booking.isG7Connect,
)

/** An address's properties a monitored event carries. */
fun monitorAddressProperties(address: Booking.BookingReference): Map<String, Any?> = mapOf(
    "type" to address.type.name,
    "city" to address.city,
    "zipCode" to address.zipCode,
)
