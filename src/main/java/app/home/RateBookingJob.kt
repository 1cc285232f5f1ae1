package app.home

import fr.quarevan.app.ui.module.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A ride was just rated from home: the store's review prompt is asked for. */
class RateBookingJob(
    private val viewModel: HomeViewModel,
    private val bookingId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logger.trace("HomeViewModel", "booking $bookingId rated: review prompt")
        viewModel.reviewRequests.emit(Unit)
    }
}
