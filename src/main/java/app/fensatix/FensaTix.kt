/*
 * Remembers each reported object in a weak set, so isTracked can answer later without keeping it
 * alive. When ReportGate allows, it also logs and publishes the throwable. Nothing happens while
 * enabled is false.
 */
package app.fensatix

import app.logging.ErrorLogger
import app.logging.ErrorReporter
import crash.report.ReportGate
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {

    private val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    var enabled: Boolean = false

    @JvmStatic
    fun report(o: Any, e: Throwable?) {
        if (!enabled) return
        trackedObjects.add(o)
        if (ReportGate.keep()) {
            ErrorLogger.log(e)
            ErrorReporter.Factory
                .build(e, ErrorReporter.ErrorSource.FensaTix)
                .publish()
        }
    }

    @JvmStatic
    fun isTracked(o: Any): Boolean {
        return trackedObjects.contains(o)
    }
}
