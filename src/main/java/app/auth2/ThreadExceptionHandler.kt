package app.auth2

/**
 * IMThreadFactory installs this on every pool thread.
 */
internal class ThreadExceptionHandler : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // Uncaught exceptions of pool threads are not reported
    }

}
