/*
 * Counts started and resumed activities to detect when the app's activities stop and start again,
 * and ties upload work to those moves. When the last activity stops while none is resumed and the
 * network reports no connection, it starts UploadWorkers; in either case it then marks work as
 * pending. When an activity starts again with that mark set, it clears the mark and passes work
 * built by c_2 on. An IllegalStateException on that path is logged.
 */
package app.network4

import I2.T_2

import R2.c_2

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.logging.LogLevel
import app.logging.LogTag

import app.networkstatus.NetworkStatus

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import app.internal.AppLogger
import app.internal.UploadWorkers

internal class UploadLifecycleCallbacks(private val callback: NetworkMonitorConfig) :
    Application.ActivityLifecycleCallbacks {

    private val startedCount = AtomicInteger(0)
    private val resumedCount = AtomicInteger(0)
    /**
     * Starts true, is set false when the first activity resumes, and is set true again when the
     * last one pauses, so it is true while no activity is resumed.
     */
    private val inForeground = AtomicBoolean(true)
    /**
     * Starts true, so the very first start also runs the start-time step.
     */
    private val uploadPending = AtomicBoolean(true)

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // no op
    }

    override fun onActivityStarted(activity: Activity) {
        // getAndSet reads and clears the mark in one step, so only one start per pending mark
        // enters the block.
        if (startedCount.incrementAndGet() == 1 && uploadPending.getAndSet(false)) {
            callback.appContext.get()?.let {
                try {
                    T_2.a(it)
                } catch (exception: Exception) {
                    // This return leaves onActivityStarted entirely, which skips the second call;
                    // the mark stays cleared.
                    return
                }
                try {
                    T_2.a(it).run {
                        c_2(this).also { runnable -> d.d(runnable) }
                    }
                } catch (exception: IllegalStateException) {
                    AppLogger.DEFAULT.log(
                        LogLevel.ERROR,
                        setOf(LogTag.MAINTAINER, LogTag.TELEMETRY),
                        "Error cancelling the UploadWorker",
                        exception
                    )
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumedCount.incrementAndGet() == 1) {
            inForeground.getAndSet(false)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedCount.decrementAndGet() == 0) {
            inForeground.getAndSet(true)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Switching from activity A to B, B starts before A stops, so the count goes 1, 2, 1 and
        // never reaches 0.
        if (startedCount.decrementAndGet() == 0 && inForeground.get()) {
            callback.run {
                if (networkInfoProvider.currentStatus().state ==
                    NetworkStatus.ConnectionState.NETWORK_NOT_CONNECTED
                ) {
                    callback.appContext.get()?.let {
                        try {
                            T_2.a(it)
                        } catch (exception: Exception) {
                            // Leaves only the let block, so uploadPending is still set below.
                            return@let
                        }
                        UploadWorkers.start(it)
                    }
                }
            }
            // Set whether or not the network check started anything, so the next first start runs
            // the start-time step.
            uploadPending.set(true)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no op
    }


}
