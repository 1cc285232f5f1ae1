package app.booking

import app.model.Booking

/**
 * True for bookings that are booked, pending or processing, and not finished.
 */
internal fun Booking.isActive(): Boolean = !isFinished && state in listOf(
    Booking.BookingState.BOOKED,
    Booking.BookingState.PENDING,
    Booking.BookingState.UNASSIGNED, Booking.BookingState.ASSIGNED, Booking.BookingState.ABOARD
)
