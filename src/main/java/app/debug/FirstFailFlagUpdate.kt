/*
 * Stores the forced first-fail flag in the debug DataStore, then copies it into the in-memory
 * debug state.
 */
package app.debug

import androidx.datastore.preferences.core.booleanPreferencesKey
import datastore.DataStoreOps

suspend fun DebugConfigViewModel.setFirstFailFlag(enabled: Boolean) {
    DataStoreOps.write(
        dataStore = debugValuesHolder.dataStore,
        key = booleanPreferencesKey("is_first_fail_on_double_try_api_routes_forced"),
        value = enabled,
    )
    // Runs only after the write returns, so a throwing write leaves the state untouched.
    debugState.value = debugState.value.copy(isFirstFailOnDoubleTryApiRoutesForced = enabled)
}
