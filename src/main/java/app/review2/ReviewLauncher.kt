package app.review2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import f8.e_2
import f8.f_2
import f8.i_2
import app.log.Logger
import monitoring.Monitor

class ReviewLauncher(
    context: Context,
    private val logger: Logger,
    private val monitor: Monitor,
) {

    /**
     * Uses the application context when available, falling back to the given context only if it is
     * null.
     */
    private val manager: f_2 = f_2(i_2(context.applicationContext ?: context))

    suspend fun launchReviewFlow(activity: FragmentActivity) {
        val reviewInfo = d8.k_2.a(manager)
        if (reviewInfo.b()) {
            k7.m_2.e(null)
        } else {
            // Let Play Core's dialog activity show the review confirmation
            val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
            intent.putExtra("confirmation_intent", reviewInfo.a())
            intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
            val completionSource = k7.k_2<Void>()
            intent.putExtra("result_receiver", e_2(manager.b, completionSource))
            activity.startActivity(intent)
        }

        // Runs after either branch, and startActivity returns without waiting, so this logs
        // success before any review result arrives.
        logger.debugTagged("Play Store in app review process has been done successfully.", null)
        monitor.track(
            Monitor.MonitorEventType.REQUEST_PLAY_STORE_IN_APP_REVIEW,
            mapOf("context" to "evaluation")
        )
    }
}
