/*
 * Passes the DebugValuesHolder from its provider straight through.
 */
package app.injection3

import app.debug.DebugValuesHolder
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DebugValuesFactory(val debugValuesProvider: Provider<DebugValuesHolder>) :
    Factory<DebugValuesHolder> {
    override fun get(): DebugValuesHolder {
        // A null value from the provider fails at checkNotNullFromProvides.
        return debugValuesProvider.get().also { Preconditions.checkNotNullFromProvides(it) }
    }
}
