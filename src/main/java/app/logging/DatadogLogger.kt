/*
 * Routes a message to one of three outputs chosen by LogTarget. DEV goes to a logcat handler
 * filtered by the configured priority. SDK goes to a handler that the shown factory never creates.
 * DATADOG goes to the analytics LogSink, or to a fresh DefaultLogSink when the analytics logger is
 * not one. logToAll repeats this routing for each target, and toAndroidPriority turns LogLevel
 * into the android.util.Log constants the logcat handlers compare.
 */
package app.logging

import app.analytics.Analytics
import core.LogLevel
import core.LogTarget
import telemetry.DefaultLogSink
import telemetry.LogSink

class DatadogLogger() {

    private val devLogHandler: LogcatHandler = DatadogHandlerFactory()
    /**
     * SdkLogHandlerFactory returns null, so SDK messages are dropped by the ?. call below.
     */
    private val sdkLogHandler: LogcatHandler? = SdkLogHandlerFactory()

    fun log(level: LogLevel, target: LogTarget, message: String, throwable: Throwable?) {
        when (target) {
            LogTarget.DEV -> devLogHandler.log(toAndroidPriority(level), message, throwable)
            LogTarget.SDK -> sdkLogHandler?.log(toAndroidPriority(level), message, throwable)
            LogTarget.DATADOG -> {
                // WARN, ERROR or any throwable goes to error(), for example INFO with an
                // exception. Only the message is forwarded; the throwable itself is not passed on.
                if ((level == LogLevel.ERROR || level == LogLevel.WARN) || throwable != null) {
                    (Analytics.logger as? LogSink ?: DefaultLogSink()).error(message)
                } else {
                    (Analytics.logger as? LogSink ?: DefaultLogSink()).debug(message)
                }
            }
        }
    }

    fun logToAll(
        level: LogLevel,
        targets: List<LogTarget>,
        message: String,
        throwable: Throwable?
    ) {
        // Targets are logged in list order, and a target listed twice logs the message twice. An
        // empty list logs nothing.
        targets.forEach { logTarget ->
            log(level, logTarget, message, throwable)
        }
    }

    companion object {
        /**
         * Maps to Log's ascending constants (VERBOSE 2 through ERROR 6), so LogLevelPredicate's >=
         * test orders levels correctly.
         */
        private fun toAndroidPriority(priority: LogLevel): Int {
            return when (priority) {
                LogLevel.VERBOSE -> android.util.Log.VERBOSE
                LogLevel.DEBUG -> android.util.Log.DEBUG
                LogLevel.INFO -> android.util.Log.INFO
                LogLevel.WARN -> android.util.Log.WARN
                LogLevel.ERROR -> android.util.Log.ERROR
            }
        }
    }
}
