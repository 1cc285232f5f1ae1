/*
 * Starts an in-app review request and suspends until its task settles. With no service, it builds
 * a task that has already failed with a formatted error status. Otherwise it registers a
 * completion source with the service, posts a bind task to the service handler and waits on that
 * source's task. Both paths resume with the task's result or exception.
 */
package app.review

import listeners.ContinuationSuccessListener
import util.StringUtils
import reviews.ReviewManager
import reviews.ReviewManagerImpl
import reviews.ReviewRequestCallback
import reviews.ReviewErrorResult
import playcore.PlayCoreLogger
import playcore.PendingTaskRemover
import playcore.ReviewBindTask
import errors.ReviewErrorMessages
import tasks.Task
import tasks.TaskCompletionSource
import tasks.Tasks

import android.util.Log

import com.google.android.gms.common.api.Status

import java.util.Locale

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

suspend fun requestReview(reviewManager: ReviewManager): Any? {
    val impl = reviewManager.impl
    val logger = ReviewManagerImpl.logger
    logger.log("requestInAppReview (%s)", arrayOf<Any?>(impl.packageName))
    val task: Task<Any?>
    // With no service the request is never sent, and the caller receives a failed task instead.
    if (impl.service == null) {
        // Priority 6 is Log.ERROR, so the message is formatted only when that level is enabled for
        // the tag.
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e(
                "PlayCore",
                PlayCoreLogger.format(
                    logger.tag,
                    "Play Store app is either not installed or not the official version",
                    arrayOf<Any?>()
                )
            )
        }
        val messages = ReviewErrorMessages.messages
        // When code -1 is in the messages map, the text reads "Review Error(-1): <message> (<doc
        // link>#<anchor>)". Otherwise nothing follows the colon.
        val message = String.format(
            Locale.getDefault(),
            "Review Error(%d): %s",
            -1,
            if (!messages.containsKey(-1)) "" else StringUtils.concat(
                messages[-1] as String?,
                " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                ReviewErrorMessages.docAnchors[-1] as String?,
                ")"
            )
        )
        val status = Status(-1, message, null, null)
        task = Tasks.forException(ReviewErrorResult(status))
    } else {
        val completionSource = TaskCompletionSource<Any?>()
        val service = impl.service
        val requestCallback = ReviewRequestCallback(impl, completionSource, completionSource)
        synchronized(service.lock) {
            // Adding the source and its remover under one lock means the source leaves
            // pendingTasks once its task completes, whether it succeeds or fails.
            service.pendingTasks.add(completionSource)
            completionSource.task.addOnCompleteListener(PendingTaskRemover(service, completionSource))
        }
        synchronized(service.lock) {
            // The count rises on every request, but the debug line is written only when an earlier
            // request has already raised it above zero.
            if (service.bindCount.getAndIncrement() > 0) {
                val serviceLogger = service.logger
                if (Log.isLoggable("PlayCore", 3)) {
                    Log.d(
                        "PlayCore",
                        PlayCoreLogger.format(serviceLogger.tag, "Already connected to the service.", arrayOf<Any?>())
                    )
                }
            }
        }
        service.handler.post(ReviewBindTask(service, completionSource, requestCallback))
        task = completionSource.task
    }
    return suspendCancellableCoroutine<Any?> { continuation ->
        continuation.invokeOnCancellation(ReviewFailureCallback(ReviewEmptyUnitAction))
        // A failed task from the no-service path is already complete here, so it resumes at once.
        if (task.isComplete) {
            if (task.isSuccessful) {
                task.result.also { result ->
                    continuation.resumeWith(Result.success(result))
                }
            } else {
                continuation.resumeWithException(task.exception!!)
            }
        } else {
            task.addOnSuccessListener(ContinuationSuccessListener(continuation))
            task.addOnFailureListener(ReviewResumeOnFailureListener(continuation))
        }
    }
}
