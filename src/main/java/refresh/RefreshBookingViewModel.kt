package refresh

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells the booking screens that a booking changed (edited, cancelled, rated), so that the lists
 * read their bookings again. BookingDetailPresenterFactory gives each detail its own.
 */
class RefreshBookingViewModel {
    val refreshEvents = RefreshEvents()

    /** [refreshEvents], under the name BookingDetailDispatch reads. */
    val updates: RefreshEvents get() = refreshEvents

    class RefreshEvents {
        private val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        val events: SharedFlow<Unit> = flow.asSharedFlow()

        /** Sent without waiting; a signal nobody collects is dropped. */
        fun emit(value: Unit) {
            flow.tryEmit(value)
        }
    }
}
