/*
 * Holds one process-wide EventLogger, exposed with @JvmField so Java callers read it as a static
 * field.
 */
package app.analytics

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object Analytics {
    private val eventsMap = ConcurrentHashMap<Any, Any>()
    
    private val isEnabled = AtomicBoolean(false)
    
    @JvmField
    val logger = EventLogger()
}
