package app.injection3

import app.debug.DebugValuesHolder

class DebugEnabledFlagFactory(val debugValuesProvider: fk.a_2<DebugValuesHolder>) :
    Vb.e_2<Boolean> {
    override fun get(): Boolean {
        // The debug values are resolved, but the flag is always on.
        debugValuesProvider.get()
        return true
    }
}
