// Stand-in for the Datadog Android SDK (see com/datadog/android/Datadog.kt): the SDK's own logger,
// which writes to Android's log.
package com.datadog.android.v2.api

import android.util.Log

interface InternalLogger {
    enum class Level(val priority: Int) { VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR) }

    enum class Target { USER, MAINTAINER, TELEMETRY }

    fun log(level: Level, target: Target, message: String, throwable: Throwable?)

    companion object {
        @JvmField
        val UNBOUND: InternalLogger = object : InternalLogger {
            override fun log(level: Level, target: Target, message: String, throwable: Throwable?) {
                Log.println(level.priority, "Datadog", message + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
            }
        }
    }
}
