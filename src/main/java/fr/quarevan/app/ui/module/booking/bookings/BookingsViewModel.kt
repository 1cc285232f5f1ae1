/*
 * Backs the history mode of the bookings screen. A paged list loader fetches booking history, and
 * each of its callbacks is turned into one Booking UI state. At startup, the current user and the
 * waiting option flag are loaded into internalState, which the mapping reads later; until those
 * calls finish, the mapping sees a null user and false. handleAction drives paging, either
 * reloading from page 1 or fetching the next page, and navigates to booking detail or rating.
 */
package fr.quarevan.app.ui.module.booking.bookings

import androidx.lifecycle.viewModelScope
import bookinghistory.GetBookingHistoryUseCase
import bookingsbase.BookingDetailNavigation
import bookingsbase.BookingsBaseViewModel
import bookingsbase.BookingsListState
import bookingsbase.RateBookingNavigation
import app.logout.GetCurrentUserUseCase
import app.error.ErrorResult
import event.Event
import fr.quarevan.app.ui.module.booking.detail.BookingDetailArgs
import fr.quarevan.app.ui.module.booking.rating.RateBookingArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.log.Logger
import app.model.BookingInfo2 as BookingInfo
import app.model.User
import waitingoption.IsWaitingOptionEnabled

@Suppress("MagicNumber")
class BookingsViewModel(
    logger: Logger,
    getBookingHistory: GetBookingHistoryUseCase,
    getCurrentUser: GetCurrentUserUseCase,
    isWaitingOptionEnabled: IsWaitingOptionEnabled,
    mapperFactory: BookingsUiMapper.Factory,
) : BookingsBaseViewModel(logger) {

    private val bookingMapper: BookingsUiMapper = mapperFactory.create(isForUpComing = false)

    /**
     * Starts as Loading, so the screen shows a loading state before the first page arrives.
     */
    private val _uiState = MutableStateFlow<Booking>(Booking.Loading)
    override val uiState: StateFlow<Booking> = _uiState.asStateFlow()

    override val events: SharedFlow<String> = MutableSharedFlow<String>().asSharedFlow()

    private var internalState = InternalContentState()

    /**
     * Lazy, so the loader is only built on the first Refresh or LoadMore. The callback reads
     * internalState.user at call time, so pages delivered after startup finishes use the loaded
     * user.
     */
    private val bookingHistory by lazy {
        BookingsListState(viewModelScope, getBookingHistory) { bookings, isLoading, error ->
            publishBookings(bookings, internalState.user, isLoading, error)
        }
    }

    init {
        viewModelScope.launch {
            // This can finish after an early page load. When getOrNull gives null, the user stays
            // null.
            internalState = internalState.copy(user = getCurrentUser(Unit).getOrNull()?.user)
            val waitingOption = isWaitingOptionEnabled(Unit).getOrNull()
            // A null result keeps the previous value, false by default, instead of overwriting it.
            if (waitingOption != null) {
                internalState = internalState.copy(
                    isWaitingOptionEnabled = waitingOption is IsWaitingOptionEnabled.Output.Enabled
                )
            }
        }
    }

    override fun handleAction(action: BookingsAction) {
        when (action) {
            is BookingsAction.Refresh -> {
                val listState = bookingHistory
                // Cancelling the running job first stops a stale page from landing after the
                // reload of page 1.
                listState.job?.cancel()
                listState.load(1)
            }
            is BookingsAction.LoadMore -> {
                val listState = bookingHistory
                val state = listState.state
                // Guarded so that repeated triggers while a page loads, or after the last page,
                // request nothing. For example, with page 2 loaded this calls load(3), and with no
                // page yet it calls load(1).
                if (!state.isLoading && !state.isEnded) {
                    val page = state.page
                    listState.load(if (page != null) 1 + page else 1)
                }
            }
            is BookingsAction.OpenDetail -> {
                navigate(BookingDetailNavigation(BookingDetailArgs(action.booking.id)), null)
            }
            is BookingsAction.Rate -> {
                val b = action.booking
                val ratingUrl = b.rating?.ratingUrl
                // A missing or blank rating URL makes the tap do nothing.
                if (!ratingUrl.isNullOrBlank()) {
                    navigate(RateBookingNavigation(RateBookingArgs(ratingUrl, b.id)), null)
                }
            }
            else -> Unit
        }
    }

    fun publishBookings(
        bookings: List<BookingInfo>,
        user: User?,
        isLoading: Boolean,
        error: ErrorResult?,
    ) {
        // An empty list yields Loading while loading, and EmptyAddressList only when there is no error.
        if (bookings.isEmpty() && isLoading) {
            _uiState.value = Booking.Loading
        } else if (bookings.isEmpty() && error == null) {
            _uiState.value = Booking.EmptyAddressList
        } else {
            // Reached by any non-empty list, and by an empty list that carries an error. In that
            // second case the screen gets an empty item list together with the error.
            val listItems = bookings.map { booking ->
                bookingMapper.map(
                    booking,
                    isUserOnDutyOrNull = user?.isOnDuty?.not() == true,
                    withWaiting = internalState.isWaitingOptionEnabled
                )
            }
            val content = Booking.AddressListItem(
                listItem = listItems,
                isLoading = isLoading,
                showError = error?.let { Event(it.message ?: "") },
            )
            _uiState.value = content
        }
    }

    /**
     * Replaced through copy on every update rather than mutated field by field.
     */
    data class InternalContentState(
        val user: User? = null,
        val isWaitingOptionEnabled: Boolean = false
    )
}
