package app.booking.filter

import app.model.Booking
import app.model.Booking.BookingState

/** The bookings under way: waiting for their taxi, with it on its way, or aboard. */
class BookingFilter {
    fun matches(booking: Booking): Boolean =
        booking.state == BookingState.UNASSIGNED || booking.state == BookingState.ASSIGNED || booking.state == BookingState.ABOARD
}
