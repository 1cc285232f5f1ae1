package base

import fr.quarevan.app.ui.module.booking.bookings.BookingsViewModel2

/** The current user could not be read: the upcoming list goes on without one. */
class CurrentUserFailureHandler(private val viewModel: BookingsViewModel2) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.onUserLoaded(null)
}

/** [bookingId] was cancelled: the upcoming list is read again. */
class BookingRemovedHandler(private val bookingId: String, private val viewModel: BookingsViewModel2) : (Unit) -> Unit {
    override fun invoke(result: Unit) = viewModel.onBookingRemoved(bookingId)
}
