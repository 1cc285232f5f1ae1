package tracing

import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.logging.AndroidLogger
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Clock
import app.log.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * Helper classes that helps for the tracking.
 */
class Tracer(private val logger: Logger) {

    /**
     * Keyed by name: starting a name again replaces the stored trace without stopping the earlier
     * one.
     */
    private val traces = ConcurrentHashMap<String, Trace>()

    /**
     * Starts a [Trace] and stores its start time as an attribute.
     *
     * @param name The [String] representing the name of the [Trace] to start.
     */
    fun startTrace(name: String) {
        logger.infoWithArgs("@Tracer : START tracing %s", name)
        // only reads the static performance logger, the value is not used
        AndroidLogger.getInstance()
        val trace = Trace(
            name,
            TransportManager.getInstance(),
            Clock(),
            AppStateMonitor.getInstance(),
            GaugeManager.getInstance()
        )
        trace.start()
        // The start time is kept on the trace so stopTrace can compute the elapsed time.
        trace.putAttribute("ATTRIBUTE_TIME", System.currentTimeMillis().toString())
        traces[name] = trace
    }

    /**
     * Stops the [Trace] and logs the time passed since [startTrace] was called.
     *
     * @param name The [String] representing the name of the [Trace] to stop.
     */
    fun stopTrace(name: String) {
        // Removing frees the name for reuse; an unknown name logs "null ms" and stops nothing.
        val trace = traces.remove(name)
        val now = System.currentTimeMillis()
        val startTime = trace?.getAttribute("ATTRIBUTE_TIME")?.toLong()
        logger.infoWithArgs(
            "@Tracer : STOP tracing $name, took ${startTime?.let { now - it }.toString()} ms",
            null
        )
        trace?.stop()
    }
}
