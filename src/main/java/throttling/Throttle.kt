package throttling

import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A function that runs [action] at most once per [interval] in this scope: the first call waits
 * [interval], then [action] runs with the latest value given meanwhile.
 */
fun <T> CoroutineScope.throttle(interval: Duration, action: (T) -> Unit): (T) -> Unit {
    var pending: Job? = null
    var latest: T? = null
    return { value ->
        latest = value
        if (pending?.isActive != true) {
            pending = launch {
                delay(interval.toMillis())
                @Suppress("UNCHECKED_CAST")
                action(latest as T)
            }
        }
    }
}
