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
