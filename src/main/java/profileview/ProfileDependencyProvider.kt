/*
 * A Dagger factory that wraps one injected value. Kind 0 builds a ProfileStringProvider from
 * Resources, and any other kind builds a LogReporter from a Logger. Each get reads the provider
 * again and returns a new object.
 */
package profileview

import android.content.res.Resources
import dagger.internal.Factory as ObjectFactory
import fr.quarevan.app.ui.module.profile.ProfileStringProvider
import javax.inject.Provider as InstanceProvider
import app.log.Logger
import reporting.LogReporter

/**
 * Builds an object from the value of [provider]; [kind] selects which one.
 */
class DependencyProvider(
    val provider: InstanceProvider<*>,
    val kind: Int,
) : ObjectFactory<Any> {
    override fun get(): Any = when (kind) {
        0 -> {
            val resources = provider.get() as Resources
            ProfileStringProvider(resources)
        }
        else -> {
            val logger = provider.get() as Logger
            LogReporter(logger)
        }
    }
}
