/*
 * Failure listener for the review task that resumes the suspended coroutine by rethrowing the
 * reported exception to its caller.
 */
package app.review

import kotlinx.coroutines.CancellableContinuation
import tasks.FailureListener
import kotlin.coroutines.resumeWithException

internal class ReviewResumeOnFailureListener(
    private val continuation: CancellableContinuation<Any?>
) : FailureListener {

    override
    fun onFailure(error: Exception) {
        continuation.resumeWithException(error)
    }
}
