package app.injection3

import app.debug.DebugValuesHolder

class DebugValuesFactory(val debugValuesProvider: fk.a_2<DebugValuesHolder>) :
    Vb.e_2<DebugValuesHolder> {
    override fun get(): DebugValuesHolder {
        // Each get asks the provider again, so any caching depends on that provider.
        return debugValuesProvider.get().also { Vb.h_2.c(it) }
    }
}
