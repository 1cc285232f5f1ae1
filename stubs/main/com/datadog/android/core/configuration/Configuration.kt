// Stand-in for the Datadog Android SDK (see com/datadog/android/Datadog.kt): credentials and the
// configuration of the core and of its features (logs, RUM), with only the members the app reads.
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite

data class Credentials(val clientToken: String, val envName: String)

data class Configuration(
    val coreConfig: Core,
    val logsConfig: Feature.Logs?,
    val tracesConfig: Any?,
    val crashReportConfig: Any?,
    val rumConfig: Feature.RUM?,
    val additionalConfig: Map<String, Any>,
) {
    data class Core(val site: DatadogSite)

    sealed class Feature {
        data class Logs(val endpointUrl: String, val plugins: List<Any>, val logsEventMapper: Any?) : Feature()
        data class RUM(val endpointUrl: String) : Feature()
    }

    companion object {
        @JvmField
        val DEFAULT_CORE_CONFIG = Core(DatadogSite.US1)

        @JvmField
        val DEFAULT_LOGS_CONFIG = Feature.Logs(DatadogSite.US1.intakeEndpoint, emptyList(), null)

        @JvmField
        val DEFAULT_RUM_CONFIG = Feature.RUM(DatadogSite.US1.intakeEndpoint)
    }
}
