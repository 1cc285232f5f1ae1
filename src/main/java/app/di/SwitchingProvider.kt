package app.di

import app.crash.CrashReporter
import app.debug.DebugValuesHolder
import app.debug.DebugValuesRepository

internal class SwitchingProvider(
    private val delegate: Vb.i_2<*>,
    private val index: Int
) : Vb.e_2<Any?> {
    override fun get(): Any? {
        // Index 0 expects a CrashReporter delegate and any other index a DebugValuesHolder; a
        // mismatched delegate throws ClassCastException on the cast.
        return when (index) {
            0 -> {
                val crashReporter = delegate.get() as CrashReporter
                WarningMapper(
                    crashReporter = crashReporter,
                )
            }

            else -> {
                DebugValuesRepository(
                    (delegate.get() as DebugValuesHolder).dataStore.data,
                )
            }
        }
    }
}
