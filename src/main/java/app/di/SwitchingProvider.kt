/*
 * A Dagger factory that chooses what to build by index. Index 0 gives a new WarningMapper from the
 * delegate's CrashReporter, and any other index gives a new DebugValuesRepository from the
 * delegate holder's dataStore data.
 */
package app.di

import app.crash.CrashReporter
import app.debug.DebugValuesHolder
import app.debug.DebugValuesRepository

internal class SwitchingProvider(
    private val delegate: dagger.internal.Provider<*>,
    private val index: Int
) : dagger.internal.Factory<Any?> {
    override fun get(): Any? {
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
