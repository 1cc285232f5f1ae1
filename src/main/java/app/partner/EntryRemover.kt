package app.partner

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Drops the polling flow cached for [entryId] from [repository], under its lock, so that the next
 * caller of waitForDriver starts a new one. LaunchCoroutineAction launches it once the polling's
 * channel closes.
 */
class EntryRemover(
    private val repository: BookingRepositoryImpl,
    private val entryId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.mutex.withLock { repository.bookingFlowCache.remove(entryId) }
    }
}
