/*
 * Stores the fake configuration flag under a key named after the kiosk configuration key, then
 * mirrors it into debug state.
 */
package app.debug

import androidx.datastore.preferences.core.booleanPreferencesKey
import datastore.DataStoreOps

suspend fun DebugConfigViewModel.setRouteFlag(enabled: Boolean) {
    DataStoreOps.write(
        dataStore = debugValuesHolder.dataStore,
        key = booleanPreferencesKey(debugValuesHolder.kioskConfigurationKey.name),
        value = enabled,
    )
    debugState.value = debugState.value.copy(isFakeConfigurationEnabled = enabled)
}
