package app.util.coroutine

import kotlinx.coroutines.CompletableDeferred

/** The answer a consent callback gives once: [setResult] completes it, [await] waits for it. */
class ConsentController {
    private val result = CompletableDeferred<Boolean>()

    fun setResult(value: Boolean) {
        result.complete(value)
    }

    suspend fun await(): Boolean = result.await()
}
