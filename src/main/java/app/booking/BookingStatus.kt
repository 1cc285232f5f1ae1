package app.booking

import app.model.Booking

/**
 * True for any finished booking, and for bookings that are booked, pending or processing.
 */
internal fun Booking.isActive(): Boolean = isFinished || status in listOf(
    Booking.RideStatus.BOOKED,
    Booking.RideStatus.PENDING,
    Booking.RideStatus.PROCESSING
)
