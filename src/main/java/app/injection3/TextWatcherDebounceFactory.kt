/*
 * Provides the text watcher debounce value from debug preferences.
 */
package app.injection3

import app.debug.DebugValuesHolder
import dagger.internal.Factory
import javax.inject.Provider

class TextWatcherDebounceFactory(val debugValuesProvider: Provider<DebugValuesHolder>) :
    Factory<Long> {
    override fun get(): Long {
        // Without a stored value the default of 750 is returned.
        return debugValuesProvider.get().preferences.getLong("text_watcher_debounce_time_debug_config", 750L)
    }
}
