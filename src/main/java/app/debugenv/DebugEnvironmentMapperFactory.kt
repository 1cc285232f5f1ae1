package app.debugenv

import android.content.res.Resources
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the developer settings' environment mapper over [resources]. */
class DebugEnvironmentMapperFactory(private val resources: Provider<Resources>) : Factory<DebugEnvironmentMapper> {
    override fun get(): DebugEnvironmentMapper = DebugEnvironmentMapper(resources.get())
}
