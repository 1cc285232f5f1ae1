package app.injection3

import app.debug.DebugValuesHolder
import dagger.internal.Factory
import javax.inject.Provider

class DebugEnabledFlagFactory(val debugValuesProvider: Provider<DebugValuesHolder>) :
    Factory<Boolean> {
    override fun get(): Boolean {
        // The debug values are resolved, but the flag is always on.
        debugValuesProvider.get()
        return true
    }
}
