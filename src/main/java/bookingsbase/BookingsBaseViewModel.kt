package bookingsbase

import app.log.Logger
import app.model.Booking as BookingModel
import base.BaseViewModel
import fr.quarevan.app.ui.module.booking.detail.BookingDetailArgs
import fr.quarevan.app.ui.module.booking.bookings.Booking
import fr.quarevan.app.ui.module.booking.bookings.BookingsAction
import fr.quarevan.app.ui.module.booking.bookings.BookingsEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Base of the two view models of the bookings screen (history and upcoming): the list state,
 * the messages to show, the actions the screen sends, and the phone numbers to dial, which the
 * screen hands to the dialer.
 */
abstract class BookingsBaseViewModel(logger: Logger) : BaseViewModel<BookingsAction, Unit>(logger) {

    abstract val uiState: StateFlow<Booking>

    open val messages: SharedFlow<String> = MutableSharedFlow()

    /** The messages the screen shows (a toast each). */
    open val events: SharedFlow<String> get() = messages

    private val dialFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val dialRequests: SharedFlow<String> = dialFlow.asSharedFlow()

    abstract fun handleAction(action: BookingsAction)

    /** An action from the screen's glue; [BookingsAction.Load] loads the list again from its first page. */
    fun onAction(action: BookingsAction) = handleAction(if (action == BookingsAction.Load) BookingsAction.Refresh else action)

    fun onEvent(event: BookingsEvent) {
        when (event) {
            BookingsEvent.LifecycleChanged -> handleAction(BookingsAction.Refresh)
            is BookingsEvent.BookingSelected ->
                navigate(BookingDetailNavigation(BookingDetailArgs(event.booking.id)), null)
            is BookingsEvent.BookingItemSelected -> handleAction(BookingsAction.OpenDetail(event.item))
        }
    }

    /** Dials the company's service for [booking]. */
    protected suspend fun callBooking(booking: BookingModel) {
        booking.clientServicePhone?.let { dialFlow.emit(it) }
    }

    /** Dials the driver of [booking]. */
    protected suspend fun callDriver(booking: BookingModel) {
        booking.driverPhone?.let { dialFlow.emit(it) }
    }
}
