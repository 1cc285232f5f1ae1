// Stand-in for the Datadog Android SDK (see com/datadog/android/Datadog.kt): the logger, its builder
// and the log handlers it combines (to the SDK core's logs, to Android's log, or nowhere).
package com.datadog.android.log

import android.util.Log
import com.datadog.android.core.internal.DatadogCore

interface LogHandler {
    fun handleLog(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>)
}

class CombinedLogHandler(val handlers: Array<LogHandler>) : LogHandler {
    override fun handleLog(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        handlers.forEach { it.handleLog(priority, message, throwable, attributes) }
    }
}

class LogcatLogHandler(val serviceName: String) : LogHandler {
    override fun handleLog(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        Log.println(priority, serviceName, message + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }
}

class NoOpLogHandler : LogHandler {
    override fun handleLog(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
}

/** Hands each record to the core's logs feature; without a core or a logs feature, drops it. */
class DatadogLogHandler(val serviceName: String, val core: DatadogCore?, val logsFeature: DatadogCore.LogsFeature?) : LogHandler {
    override fun handleLog(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        if (core == null || logsFeature == null) return
        val all = if (throwable == null) attributes else attributes + ("error.stack" to Log.getStackTraceString(throwable))
        core.writeLog(DatadogCore.LogRecord(serviceName, priority, message, all))
    }
}

class Logger(val handler: LogHandler) {
    /** Hands one record to the logger's handler. */
    fun log(priority: Int, message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        handler.handleLog(priority, message, throwable, attributes)

    class Builder {
        @JvmField var serviceName: String? = null
        @JvmField var datadogLogsEnabled: Boolean = true
        @JvmField var logcatLogsEnabled: Boolean = false
        @JvmField var networkInfoEnabled: Boolean = false
        @JvmField var bundleWithTraceEnabled: Boolean = true

        fun buildDatadogHandler(core: DatadogCore?, logsFeature: DatadogCore.LogsFeature?, rumFeature: DatadogCore.RumFeature?): LogHandler =
            DatadogLogHandler(serviceName ?: logsFeature?.serviceName ?: "unknown", core, logsFeature)
    }
}
