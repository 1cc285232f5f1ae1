package app.datadog

import app.log.Logger
import com.datadog.android.log.Logger as SdkLogger

class DatadogLogger(
    val appLogger: Logger,
) {
    /**
     * Stays null until assigned, so readers must handle the unset case.
     */
    var sdkLogger: SdkLogger? = null
}
