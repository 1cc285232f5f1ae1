package app.partner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Entfernt einen Eintrag aus dem Booking-Cache (BookingFlow).
 */
private suspend fun CoroutineScope.removeEntry(
    repository: BookingRepositoryImpl,
    id: String
) {
    repository.mutex.withLock {
        // The id is removed under the shared mutex so cache writes stay serialized.
        repository.bookingFlowCache.remove(id)
    }
}

/**
 * The removal that LaunchCoroutineAction launches once FetchWithRetry's polling channel closes:
 * it drops the booking's polling flow from [repository]'s cache (removeEntry above), so that the
 * next caller of waitForDriver starts a new one.
 */
class EntryRemover(
    private val repository: BookingRepositoryImpl,
    private val entryId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.removeEntry(repository, entryId)
}
