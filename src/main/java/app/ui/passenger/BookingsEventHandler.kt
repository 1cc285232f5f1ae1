/*
 * Runs one of three callbacks chosen by kind: 0 copies the passenger state with target as its user
 * name, 1 sends a triggered event to a DradaDexFragment's address view model, and any other kind
 * sends a lifecycle event to a BookingsFragment's view model.
 */
package app.ui.passenger

import app.injection2.AddressEvent
import fr.quarevan.app.ui.module.booking.bookings.BookingsEvent
import fr.quarevan.app.ui.module.booking.bookings.BookingsFragment
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment

/** Several lambda bodies in one class; [kind] selects the body to run. */
class BookingsEventHandler(private val target: Any?, private val kind: Int) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? {
        return when (kind) {
0 -> {
    (p1 as EditPassengerInfoViewModel.State).copy(userName = target as String?)
}
1 -> {
    (target as DradaDexFragment).addressViewModel.onEvent(AddressEvent.Ui.Triggered)
    Unit
}
else -> {
    (target as BookingsFragment).viewModel.onEvent(BookingsEvent.LifecycleChanged)
    Unit
}
        }
    }
}
