// Stand-in for the Datadog Android SDK (logs, RUM, trace), which no registry reachable here serves.
// Only the members that the app's start-up calls; the logs are kept in memory (DatadogCore.uploadedLogs)
// instead of being sent, so that a test can read them. Not the vendor's code.
package com.datadog.android

import com.datadog.android.core.internal.DatadogCore
import com.datadog.android.privacy.TrackingConsent
import java.util.concurrent.atomic.AtomicBoolean

/** The SDK's global state: whether it was initialized, and the core it keeps. */
object Datadog {
    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmField
    var globalSdkCore: Any? = null

    /** Hands the consent to the core, when there is one. */
    @JvmStatic
    fun setTrackingConsent(consent: TrackingConsent) {
        (globalSdkCore as? DatadogCore)?.setTrackingConsent(consent)
    }
}

/** The Datadog site the data would be sent to. */
enum class DatadogSite(val siteName: String, val intakeEndpoint: String) {
    US1("us1", "https://browser-intake-datadoghq.com"),
}
