package outcome

import app.model.BookingInfo2
import fr.quarevan.app.ui.module.booking.bookings.BookingsViewModel2

/** The upcoming bookings were read ([kind] tells the call site apart). */
class BookingsLoadedHandler(private val viewModel: BookingsViewModel2, private val kind: Int) : (List<BookingInfo2>) -> Unit {
    override fun invoke(bookings: List<BookingInfo2>) = viewModel.onBookingsLoaded(bookings)
}
