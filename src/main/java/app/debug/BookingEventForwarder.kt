/*
 * Hands one callback value to a fragment's view model, chosen by `kind`: 0 sends a Boolean to the
 * debug configuration view model as a POI change event, and any other kind reports a Booking to
 * the bookings view model.
 */
package app.debug

import base.BaseFragment
import fr.quarevan.app.ui.module.booking.bookings.BookingsEvent
import fr.quarevan.app.ui.module.booking.bookings.BookingsFragment
import app.model.Booking

// `kind` selects which of the bundled event handlers runs.
class BookingEventForwarder(
    val owner: BaseFragment<*>,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val enabled: Boolean = event as Boolean
                (owner as DebugConfigurationFragment).viewModel.handleEvent(DebugEvent.PoiEventChangedEvent(enabled))

            }
            else -> {
                // Both the owner and the value are cast, so any mismatched pair throws
                // ClassCastException.
                val booking: Booking = event as Booking
                (owner as BookingsFragment).viewModel.onEvent(BookingsEvent.BookingSelected(booking))
            }
        }
    }
}
