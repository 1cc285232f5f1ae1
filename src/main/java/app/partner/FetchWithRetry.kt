package app.partner

import app.error.ErrorResult
import app.model.BookingWithCall
import java.time.Duration
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay

private suspend fun ProducerScope<Result<BookingWithCall>>.fetchWithRetry(repository: BookingRepositoryImpl, firstToken: String, d: Duration) {
    val first =
        try {
            repository.loadVehicle(firstToken)
        } catch (e: ErrorResult) {
            // A failed first load is reported once and no polling follows.
            if (!isClosedForSend) {
                send(Result.failure(e))
            }

            awaitClose(LaunchCoroutineAction(repository = repository, id = firstToken))
            return
        }

    // Das Token der ersten Antwort wird für alle weiteren Abfragen verwendet
    val token = first.token

    if (!isClosedForSend) {
        send(Result.success(BookingWithCall(booking = first.booking, call = null)))
    }

    var current = first

    // A failed detail fetch is sent as a failure and polling goes on with the last good state.
    // The entry is also removed when the collector cancels the loop.
    try {
        while (!isClosedForSend) {
            try {
                val responseTail = repository.fetchBookingDetails(token)

                val merged = repository.mergeFollowDetails(current, responseTail)

                current = merged
                // The booking is the merged state so far; call comes only from this latest response.
                send(Result.success(BookingWithCall(booking = current.booking, call = responseTail.call)))
            } catch (e: ErrorResult) {
                send(Result.failure<BookingWithCall>(e))
            }
            delay(d.toMillis())
        }
    } catch (e: CancellationException) {
        LaunchCoroutineAction(repository = repository, id = firstToken).invoke()
        throw e
    }

    // Die Coroutine aus dem Cache entfernen
    awaitClose(LaunchCoroutineAction(repository = repository, id = firstToken))
}
