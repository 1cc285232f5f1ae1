package app.datadog

import app.log.Logger

class DatadogLogger(
    val appLogger: Logger,
) {
    /**
     * Stays null until assigned, so readers must handle the unset case.
     */
    var sdkLogger: SdkLogger? = null
}
