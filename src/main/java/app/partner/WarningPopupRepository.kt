/*
 * Keeps one boolean flag per integer key in a preferences DataStore. findPlace sets a flag to
 * true, and findAddress reads it, returning false until it has been set.
 */
package app.partner

import androidx.datastore.preferences.core.booleanPreferencesKey
import datastore.DataStoreOps
import app.service.AddressLookup
import app.preferences.PreferencesHolder

class WarningPopupRepository(
    private val warningPopupPreferencesDataSource: PreferencesHolder
) : AddressLookup {
    override suspend fun findAddress(key: Int): Boolean {
        // For key 3 the name is WARNING_POP_UP_3, and findPlace builds the same name, so the two
        // formats must stay identical.
        return DataStoreOps.readOrDefault(
            warningPopupPreferencesDataSource.dataStore,
            booleanPreferencesKey("WARNING_POP_UP_$key"),
            false
        )
    }

    override suspend fun findPlace(key: Int) {
        DataStoreOps.write(
            warningPopupPreferencesDataSource.dataStore,
            booleanPreferencesKey("WARNING_POP_UP_$key"),
            true
        )
    }
}
