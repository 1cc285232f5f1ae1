package app.review2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger
import monitoring.Monitor

class ReviewLauncher(
    context: Context,
    private val logger: Logger,
    private val monitor: Monitor,
    /** The store's review manager; by default the Play Store's, read from [context]. */
    manager: ReviewManager? = null,
) {

    /**
     * Uses the application context when available, falling back to the given context only if it is
     * null.
     */
    private val manager: ReviewManager = manager ?: ReviewManagerFactory.create(context.applicationContext ?: context)

    suspend fun launchReviewFlow(activity: FragmentActivity) {
        // The store's review sheet shows through its own activity; its result is not awaited.
        val reviewInfo: ReviewInfo = manager.requestReviewFlow().await()
        manager.launchReviewFlow(activity, reviewInfo)

        // launchReviewFlow's task is not awaited, so this logs success before any review result
        // arrives.
        logger.debugTagged("Play Store in app review process has been done successfully.", null)
        monitor.track(
            Monitor.MonitorEventType.REQUEST_PLAY_STORE_IN_APP_REVIEW,
            mapOf("context" to "evaluation")
        )
    }

    /** Launches the review flow; see [launchReviewFlow]. */
    suspend fun launch(activity: FragmentActivity) = launchReviewFlow(activity)
}

private suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener { task ->
        if (task.isSuccessful) continuation.resume(task.result) else continuation.resumeWithException(task.exception!!)
    }
}
