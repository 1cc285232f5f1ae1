/*
 * Watches a handler's thread for stalls. A loop posts a CompletionSignal to the handler and waits
 * up to five seconds for it to run. If it has not run by then, the loop logs an event carrying the
 * handler thread's stack trace and blocks until the signal finally runs. The loop ends on
 * interrupt, when stopped is set, or when posting fails.
 */
package app.anr

import android.os.Handler
import app.analytics.Analytics
import app.analytics.EventSource

class AnrWatchdog(val handler: Handler) : Runnable {

    var stopped: Boolean = false
    val timeoutMillis = 5000L
    val intervalMillis = 500L

    override fun run() {
        while (!Thread.interrupted()) {
            if (stopped) return
            try {
                val signal = CompletionSignal()
                // The monitor is taken before posting, and run is @Synchronized on the same
                // object, so the signal cannot notify before wait has released the lock.
                synchronized(signal) {
                    val posted = handler.post(signal)
                    if (!posted) {
                        return
                    }
                    (signal as Object).wait(timeoutMillis)
                    if (!signal.done) {
                        val thread = handler.looper.thread
                        val throwable = AnrException()
                        // The handler thread's stack shows where it is stuck, rather than the
                        // watchdog's own stack.
                        throwable.stackTrace = thread.stackTrace
                        Analytics.logger.logEvent("Application Not Responding", EventSource.SOURCE, throwable, emptyMap())
                        // Block until the handler thread finally runs the signal
                        (signal as Object).wait()
                    }
                }
                if (intervalMillis > 0) {
                    Thread.sleep(intervalMillis)
                }
            } catch (e: InterruptedException) {
                break
            }
        }
    }

    class CompletionSignal : Runnable {

        var done = false

        @Synchronized
        override fun run() {
            done = true
            (this as Object).notifyAll()
        }
    }
}
