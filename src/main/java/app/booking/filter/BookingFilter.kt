package app.booking.filter

import app.model.Booking

/** The bookings in progress now: asked for as soon as possible and not yet ended. */
class BookingFilter {
    fun matches(booking: Booking): Boolean =
        booking.bookingTime is Booking.BookingTime.Asap && booking.state in ONGOING

    private companion object {
        val ONGOING = setOf(
            Booking.BookingState.PENDING,
            Booking.BookingState.UNASSIGNED,
            Booking.BookingState.ASSIGNED,
            Booking.BookingState.ABOARD,
        )
    }
}
