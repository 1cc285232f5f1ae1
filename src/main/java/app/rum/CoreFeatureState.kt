/*
 * Holds state for a feature: a replaceable in-memory event store and a stopped flag.
 */
package app.rum

import core.CoreFeature
import storage.MemoryStore
import storage.Store
import java.util.concurrent.atomic.AtomicBoolean

internal class CoreFeatureState(
    coreFeature: CoreFeature,
) {
    var events: Store<Any> = MemoryStore()
    /**
     * Atomic so the flag can be read and set from different threads.
     */
    val stopped = AtomicBoolean(false)
}
