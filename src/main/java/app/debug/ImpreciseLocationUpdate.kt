/*
 * Stores the forced imprecise-location flag under a fixed boolean key, then copies it into the
 * in-memory debug state.
 */
package app.debug

import androidx.datastore.preferences.core.booleanPreferencesKey
import datastore.DataStoreOps

suspend fun DebugConfigViewModel.setImpreciseLocation(enabled: Boolean) {
    DataStoreOps.write(
        dataStore = debugValuesHolder.dataStore,
        key = booleanPreferencesKey("is_imprecise_location"),
        value = enabled,
    )
    // copy keeps every other debug field and replaces only this flag.
    debugState.value = debugState.value.copy(isImpreciseLocationForced = enabled)
}
