/*
 * Provider keyed by switchId. An id of 0 wraps the injected Logger in a new DatadogLogger. Any
 * other id casts the provided value to DebugValuesHolder and returns true.
 */
package app.datadog

import app.debug.DebugValuesHolder
import app.log.Logger
import javax.inject.Provider

class ServiceFactory(private val provider: Provider<*>, private val switchId: Int) : Provider<Any?> {
    override fun get(): Any? {
        return when (switchId) {
            0 -> DatadogLogger(provider.get() as Logger)
            else -> {
                provider.get() as DebugValuesHolder
                true
            }
        }
    }
}
