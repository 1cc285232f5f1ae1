package monitoring

import app.log.Logger

/**
 * Records each event through the app's logger, as one info line with the event name and its
 * metadata (none when the metadata is null).
 */
class LogMonitor(private val logger: Logger) : Monitor {

    override fun track(eventType: Monitor.MonitorEventType, metaData: Map<String, Any?>?) {
        logger.info(TAG, "${eventType.value} ${metaData.orEmpty()}")
    }

    private companion object {
        const val TAG = "Monitor"
    }
}
