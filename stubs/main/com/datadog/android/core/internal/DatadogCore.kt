// Stand-in for the Datadog Android SDK (see com/datadog/android/Datadog.kt): the SDK core. It keeps
// the tracking consent and, in place of the upload, the log records it is given: records written
// while the consent is pending wait, and are kept once it is granted; those of a refused consent
// are dropped, as are the waiting ones.
package com.datadog.android.core.internal

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

class DatadogCore(
    val context: Context,
    val credentials: Credentials,
    val configuration: Configuration,
    val instanceId: String,
) {
    /** One log record, as the logs feature would send it. */
    data class LogRecord(val service: String, val priority: Int, val message: String, val attributes: Map<String, Any?>)

    class LogsFeature(val serviceName: String?, val endpointUrl: String)

    class RumFeature(val endpointUrl: String)

    val logsFeature: LogsFeature? = configuration.logsConfig?.let { LogsFeature(null, it.endpointUrl) }

    val rumFeature: RumFeature? = configuration.rumConfig?.let { RumFeature(it.endpointUrl) }

    @Volatile
    var trackingConsent: TrackingConsent = TrackingConsent.PENDING
        private set

    private val pendingLogs = mutableListOf<LogRecord>()

    /** What would have been uploaded. */
    val uploadedLogs: MutableList<LogRecord> = java.util.Collections.synchronizedList(mutableListOf())

    @Synchronized
    fun setTrackingConsent(consent: TrackingConsent) {
        trackingConsent = consent
        when (consent) {
            TrackingConsent.GRANTED -> { uploadedLogs.addAll(pendingLogs); pendingLogs.clear() }
            TrackingConsent.NOT_GRANTED -> pendingLogs.clear()
            TrackingConsent.PENDING -> Unit
        }
    }

    @Synchronized
    fun writeLog(record: LogRecord) {
        when (trackingConsent) {
            TrackingConsent.GRANTED -> uploadedLogs.add(record)
            TrackingConsent.PENDING -> pendingLogs.add(record)
            TrackingConsent.NOT_GRANTED -> Unit
        }
    }
}
