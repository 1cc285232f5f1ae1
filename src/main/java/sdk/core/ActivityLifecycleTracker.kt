/*
 * Counts started activities in AppContextHolder.activityCount and uses that count to pause and
 * resume periodic background work. Starting an activity raises the count and stopping one lowers
 * it. When the count drops to zero, the ping and session refresh tasks are removed from their
 * handlers. A resume with exactly one started activity reposts the refresh task if a session is
 * active.
 */
package sdk.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.auth2.NetworkMonitor
import app.auth2.SessionManager
import ping.BoxPinger

internal class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {


    override fun onActivityResumed(activity: Activity) {
        try {
            // A count of 1 means the first visible activity has just come back, for example
            // returning from background; with two started activities a resume does not restart the
            // refresh.
            if (AppContextHolder.activityCount == 1
                && SessionManager.sessionActive
                && !SessionManager.getSessionUid().isBlank()
            ) {
                // Removing before posting leaves at most one pending refreshTask on the handler,
                // even if an earlier post is still queued.
                SessionManager.handler.removeCallbacks(SessionManager.refreshTask)
                SessionManager.handler.post(SessionManager.refreshTask)
            }
        } catch (e: Exception) {
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        AppContextHolder.activityCount++
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            // Pre-decrement followed by the zero check means only the stop of the last started
            // activity reaches the cleanup branch.
            --AppContextHolder.activityCount
            if (AppContextHolder.activityCount == 0) {
                // App went to background: stop the periodic tasks
                NetworkMonitor.handler.removeCallbacks(NetworkMonitor.pingTask)
                SessionManager.handler.removeCallbacks(SessionManager.refreshTask)
                if (AppContextHolder.configuration.shouldPingBox) {
                    BoxPinger.getInstance().stop()
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }


}
