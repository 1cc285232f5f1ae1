package notices

import app.model.Booking

/** A notice about one booking: the e-mail gets the booking's confirmation block. */
interface BookingNotice {
    val booking: Booking
}
