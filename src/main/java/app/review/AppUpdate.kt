/*
 * Suspends the caller until the manager's update-info task finishes, then returns its result or
 * rethrows its exception. A task that is already complete is settled at once; otherwise success
 * and failure listeners resume the continuation later.
 */
package app.review

import appupdate.AppUpdateManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

suspend fun awaitUpdate(manager: AppUpdateManager): Any? {
    val appUpdateInfo = manager.requestAppUpdateInfo()
    return suspendCancellableCoroutine<Any?> { continuation ->
        continuation.invokeOnCancellation(FailureCallback(EmptyUnitAction))
        if (appUpdateInfo.isComplete) {
            if (appUpdateInfo.isSuccessful) {
                appUpdateInfo.result.also { result ->
                    continuation.resumeWith(Result.success(result))
                }
            } else {
                continuation.resumeWithException(appUpdateInfo.exception!!)
            }
        } else {
            val successListener = ResumeOnSuccessListener()
            // The continuation is set before the listener is registered, so a success callback has
            // a continuation to resume.
            successListener.continuation = continuation
            appUpdateInfo.addOnSuccessListener(successListener)
            appUpdateInfo.addOnFailureListener(ResumeOnFailureListener(continuation))
        }
    }
}
