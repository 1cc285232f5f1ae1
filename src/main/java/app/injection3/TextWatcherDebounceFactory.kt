package app.injection3

import app.debug.DebugValuesHolder

class TextWatcherDebounceFactory(val debugValuesProvider: fk.a_2<DebugValuesHolder>) :
    Vb.e_2<Long> {
    override fun get(): Long {
        // Defaults to 750 when the debug preference is unset; any stored long overrides it.
        return debugValuesProvider.get().preferences.getLong("text_watcher_debounce_time_debug_config", 750L)
    }
}
