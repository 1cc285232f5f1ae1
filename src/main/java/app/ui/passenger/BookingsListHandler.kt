package app.ui.passenger

import fr.quarevan.app.ui.module.booking.bookings.BookingsViewModel
import phone.PhoneNumber

/** Several lambda bodies in one class; [kind] selects the body to run. */
class BookingsListHandler(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? {
        return when (kind) {
// Replaces only phone; a null target clears it.
0 -> {
    (p1 as EditPassengerInfoViewModel.State).copy(phone = target as PhoneNumber?)
}
else -> {
    val viewModel = target as BookingsViewModel
    // Publishes the received list together with the current bookings.
    viewModel.publishBookings(p1 as List<Any?>, viewModel.bookingsState.bookings, false, null)
    Unit
}
        }
    }
}
