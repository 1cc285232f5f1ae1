/*
 * Drives the upcoming-bookings screen: it publishes a Booking screen state (Loading,
 * EmptyAddressList or AddressListItem) through uiState and one-shot text through messages. UI
 * actions arrive in handleAction, which reads a private InternalContentState snapshot holding the
 * loaded bookings and the ids waiting for a second confirming action. Loading and removal run in
 * LoadBookingsLambda and RemoveBookingLambda, which receive this view model, set mutableUiState to
 * Loading and hand their outcomes to handler objects. The internal on… methods update the snapshot
 * and re-render the list from it, and a completed removal triggers a fresh load.
 */
package fr.quarevan.app.ui.module.booking.bookings

import androidx.lifecycle.viewModelScope
import bookingsbase.BookingsBaseViewModel as BaseBookingsViewModel
import bookingsbase.BookingDetailNavigation
import bookingsbase.BookingEditionNavigation
import bookingsbase.OrderTrackingNavigation
import event.Event
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.booking.bookings.Booking.AddressListItem
import fr.quarevan.app.ui.module.booking.bookings.BookingsUiMapper.Factory as BookingsUIMapperFactory
import fr.quarevan.app.ui.module.booking.detail.BookingDetailArgs
import fr.quarevan.app.ui.module.booking.edit.BookingEditionArgs
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingArgs
import app.booking.update.GetUpComingBookingsInteractor
import app.booking.update.RemoveBookingInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.log.Logger
import mapper.DeleteMessageMapper
import app.model.BookingInfo2
import app.model.User
import monitoring.Monitor
import monitoring.RequestParamsMapper
import waitingoption.IsWaitingOptionEnabled
import app.analytics3.Tracker
import app.logout.GetCurrentUserUseCase as GetCurrentUserInteractor

class BookingsViewModel2(
    bookingsUIMapperFactory: BookingsUIMapperFactory,
    logger: Logger,
    internal val getCurrentUserInteractor: GetCurrentUserInteractor,
    internal val getUpComingBookingsInteractor: GetUpComingBookingsInteractor,
    internal val removeBookingInteractor: RemoveBookingInteractor,
    private val isWaitingOptionEnabled: IsWaitingOptionEnabled,
    private val deleteMessageMapper: DeleteMessageMapper,
    private val monitor: Monitor,
    private val tracker: Tracker
) :
    BaseBookingsViewModel(logger) {

    /**
     * Every list rendering goes through this one mapper, and its resources also provide the hint
     * and fallback error strings.
     */
    private val bookingsUIMapper = bookingsUIMapperFactory.create(isForUpComing = true)

    /**
     * No replay and no buffer, so emit suspends until collectors take the value, and text emitted
     * while nothing collects is dropped.
     */
    private val messageFlow = MutableSharedFlow<String>()
    override val messages: SharedFlow<String> = messageFlow.asSharedFlow()

    /**
     * Internal rather than private so the helper lambdas in this package can switch the screen to
     * Loading.
     */
    internal val mutableUiState = MutableStateFlow<Booking>(Booking.Loading)
    override val uiState: StateFlow<Booking> = mutableUiState.asStateFlow()

    /**
     * Replaced as a whole through copy on every change, so each mapping reads the flags and list
     * as they stand at that moment.
     */
    private var internalState = InternalContentState()

    init {

        viewModelScope.launch {
            // A failed result leaves the flag false, and lists mapped before this coroutine
            // finishes also use false until the next mapping.
            isWaitingOptionEnabled.execute(Unit).getOrNull()?.let {
                internalState = internalState.copy(
                    isWaitingOptionEnabled = it is IsWaitingOptionEnabled.PaymentInfoState.PaymentInfoPending
                )
            }

        }
    }

    override fun handleAction(action: BookingsAction) {
        when (action) {
            is BookingsAction.Refresh -> {
                viewModelScope.launch {
                    // Each refresh starts a new coroutine, so two quick refreshes run two loads
                    // side by side.
                    LoadBookingsLambda(this@BookingsViewModel2).invoke()
                }
            }
            is BookingsAction.OpenDetail -> {
                val args = BookingDetailArgs(bookingId = action.bookingItemUi.id)
                navigate(BookingDetailNavigation(args), null)
            }
            is BookingsAction.Booking.Favorite -> {
                // The id is stored even when bookings are not loaded yet, but the list with the
                // hint event is only emitted once bookings exist.
                internalState = internalState.copy(pendingConfirmCallBookingId = action.bookingItemUi.id)
                internalState.bookings?.let { bookings ->
                    val uiList = bookings.map {
                        bookingsUIMapper.map(
                            it,
                            internalState.canAddFavorite,
                            internalState.isWaitingOptionEnabled
                        )
                    }
                    val text = bookingsUIMapper.resources.getString(R.string.booking_license_plate_hint_voice_modify)

                    mutableUiState.value = AddressListItem(
                        bookings = uiList,
                        licencePlateHint = Event(text)
                    )
                }

            }

            is BookingsAction.Booking.Call -> {
                val bookingId = action.bookingItemUi.id
                // Null when bookings are not loaded or no booking has this id, and then the action
                // is ignored.
                val booking =
                    internalState.bookings?.map { it.bookingDetail.booking }
                        ?.firstOrNull { it.id == bookingId }
                if (booking?.clientServicePhone != null) {
                    monitor.track(Monitor.MonitorEventType.CALL_G7, RequestParamsMapper.map(booking))
                    viewModelScope.launch {
                        callBooking(booking)
                    }
                }
            }

            is BookingsAction.Driver -> {
                // Works only after a Favorite action stored an id, and the id is cleared only when
                // a driver phone is found; otherwise it stays pending.
                internalState.pendingConfirmCallBookingId?.let { bookingId ->
                    val booking =
                        internalState.bookings?.map { it.bookingDetail.booking }
                            ?.firstOrNull { it.id == bookingId }
                    if (booking?.driverPhone != null) {
                        internalState = internalState.copy(pendingConfirmCallBookingId = null)
                        monitor.track(Monitor.MonitorEventType.CALL_DRIVER, RequestParamsMapper.map(booking))
                        viewModelScope.launch {
                            callDriver(booking)
                        }
                    }
                }
            }

            is BookingsAction.TrackOrder -> {
                // Navigates only if the tapped id is among the loaded bookings.
                internalState.bookings?.map { it.bookingDetail.booking }
                    ?.firstOrNull { it.id == action.bookingItemUi.id }?.let { booking ->
                        val args = OrderTrackingArgs(bookingId = booking.id)
                        navigate(OrderTrackingNavigation(args), null)
                    }
            }

            is BookingsAction.Edit -> {
                internalState.bookings?.map { it.bookingDetail.booking }
                    ?.firstOrNull { it.id == action.bookingItemUi.id }?.let { booking ->
                        val args = BookingEditionArgs(booking.id, null)
                        navigate(BookingEditionNavigation(args), null)
                    }
            }

            is BookingsAction.Remove -> {
                // Returns from handleAction entirely, so no delete id is recorded while the list
                // is unloaded.
                val bookings = internalState.bookings ?: return
                val liteBooking = bookings.firstOrNull { it.bookingDetail.booking.id == action.bookingItemUi.id }
                // Null when the id is unknown, in which case the list is re-emitted without a
                // message but the delete id is still recorded.
                val message = liteBooking?.let { deleteMessageMapper.map(it.bookingDetail.booking.state) }
                internalState = internalState.copy(pendingConfirmDeleteBookingId = action.bookingItemUi.id)
                val newState = AddressListItem(
                    bookings = bookings.map {
                        bookingsUIMapper.map(
                            it,
                            internalState.canAddFavorite,
                            internalState.isWaitingOptionEnabled
                        )
                    },
                    showMessage = message?.let { Event(it) }

                )
                mutableUiState.value = newState
            }

            is BookingsAction.Delete -> {
                // Delete does nothing unless Remove recorded an id first; the id is cleared only
                // in onBookingRemoved.
                internalState.pendingConfirmDeleteBookingId?.let {
                    viewModelScope.launch {
                        RemoveBookingLambda(this@BookingsViewModel2, it).invoke()
                    }
                }
            }

            else -> Unit
        }
    }

    internal fun onUserLoaded(user: User?) {
        internalState = internalState.copy(user = user)
    }

    /**
     * An empty list gives EmptyAddressList, for example, while three bookings give an
     * AddressListItem with three mapped items.
     */
    internal fun onBookingsLoaded(bookings: List<BookingInfo2>) {
        internalState = internalState.copy(bookings = bookings)
        mutableUiState.value = if (bookings.isEmpty()) {
            Booking.EmptyAddressList
        } else {
            AddressListItem(
                bookings = bookings.map {
                    bookingsUIMapper.map(it, internalState.canAddFavorite, internalState.isWaitingOptionEnabled)
                },
            )
        }
    }

    /** The list is read again once a booking is cancelled. */
    internal fun onBookingRemoved(bookingId: String) {
        // Clearing the id first means a repeated Delete cannot remove the same booking again
        // before the reload.
        internalState = internalState.copy(pendingConfirmDeleteBookingId = null)
        viewModelScope.launch { LoadBookingsLambda(this@BookingsViewModel2).invoke() }
    }

    internal fun onFailure(error: Throwable) {
        // Replaces the Loading state with the last known list, and with EmptyAddressList when
        // nothing has been loaded, because orEmpty turns null into an empty list.
        onBookingsLoaded(internalState.bookings.orEmpty())
        // Errors with a null message fall back to the generic retry string.
        viewModelScope.launch { messageFlow.emit(error.message ?: bookingsUIMapper.resources.getString(R.string.bookings_retry)) }
    }

    /**
     * Defaults give a favorite-capable, waiting-option-off state with nothing loaded and nothing
     * pending.
     */
    private data class InternalContentState(
        val user: User? = null,
        val bookings: List<BookingInfo2>? = null,
        val pendingConfirmCallBookingId: String? = null,
        val pendingConfirmDeleteBookingId: String? = null,
        val canAddFavorite: Boolean = true,
        val isWaitingOptionEnabled: Boolean = false
    )
}
