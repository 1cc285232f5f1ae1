package bookingsbase

import app.error.ErrorResult
import app.error.MessageException
import app.model.BookingInfo2
import bookinghistory.GetBookingHistoryUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * The pages of the ride history read so far: page 1 starts the list again, a later page adds to
 * it. [onChanged] gets the whole list, whether a page is loading, and the error of the last
 * page.
 */
class BookingsListState(
    private val scope: CoroutineScope,
    private val getBookingHistory: GetBookingHistoryUseCase,
    private val onChanged: (List<BookingInfo2>, Boolean, ErrorResult?) -> Unit,
) {

    /** [page] is the last page read (null before any); [isEnded] once a page came back short. */
    data class State(
        val bookings: List<BookingInfo2> = emptyList(),
        val page: Int? = null,
        val isLoading: Boolean = false,
        val isEnded: Boolean = false,
    )

    var state = State()
        private set

    var job: Job? = null
        private set

    fun load(page: Int) {
        state = state.copy(isLoading = true, bookings = if (page == 1) emptyList() else state.bookings)
        // A next page shows the list as loading; the first page keeps the screen's loading state.
        if (page > 1) onChanged(state.bookings, true, null)
        job?.cancel()
        job = scope.launch {
            val result = getBookingHistory(page)
            ensureActive()
            val loaded = result.getOrNull()
            state = if (loaded != null) {
                State(state.bookings + loaded, page, false, loaded.size < GetBookingHistoryUseCase.PAGE_SIZE)
            } else {
                state.copy(isLoading = false)
            }
            val error = result.errorOrNull()?.let { it as? ErrorResult ?: MessageException(it.message) }
            onChanged(state.bookings, false, error)
        }
    }
}
