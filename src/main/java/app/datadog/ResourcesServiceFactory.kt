/*
 * Provider whose switchId chooses what get builds. An id of 0 gives a DatadogTokenClientFactory
 * from Resources read through an InstanceFactory. Any other id gives a DebugPreferencesSource over
 * the debug data store.
 */
package app.datadog

import app.debug.DebugValuesHolder
import android.content.res.Resources
import dagger.internal.InstanceFactory
import javax.inject.Provider

class ResourcesServiceFactory(private val provider: Provider<*>, private val switchId: Int) : Provider<Any?> {
    override fun get(): Any? {
        return when (switchId) {
            0 -> DatadogTokenClientFactory((provider as InstanceFactory<*>).get() as Resources)
            else -> DebugPreferencesSource(
                (provider.get() as DebugValuesHolder).dataStore.data
            )
        }
    }
}
