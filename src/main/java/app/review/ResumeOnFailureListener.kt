/*
 * Task failure listener that resumes the held continuation by rethrowing the reported exception at
 * its suspension point.
 */
package app.review

import kotlinx.coroutines.CancellableContinuation
import tasks.FailureListener
import kotlin.coroutines.resumeWithException

internal class ResumeOnFailureListener(
    private val continuation: CancellableContinuation<Any?>
) : FailureListener {

    override
    fun onFailure(error: Exception) {
        continuation.resumeWithException(error)
    }
}
