/*
 * Keeps the two most recently used environment names in separate preference keys.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import datastore.DataStoreOps

class EnvUsageTracker(
    private val preferences: DataStore<Preferences>
) {
    companion object {
        val lastEnvUsedKey = stringPreferencesKey("last_env_used")
        val secondToLastEnvUsedKey = stringPreferencesKey("second_to_last_env_used")
    }

    suspend fun updateEnvUsage(envName: String) {
        val previous = DataStoreOps.read(preferences, lastEnvUsedKey)
        DataStoreOps.write(preferences, lastEnvUsedKey, envName)
        // With no earlier value, as on the first call, both keys get envName; after "dev" then
        // "prod", last is "prod" and second-to-last "dev".
        DataStoreOps.write(preferences, secondToLastEnvUsedKey, previous ?: envName)
    }
}
