/*
 * Builds the per-user service level keys by prefixing user.id, so each user gets separate entries.
 * The last-update suffix is the same text that PreferencesMigration searches for when it clears
 * cached timestamps.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.model.User

class ServiceLevelKeys(private val configurationDataStore: DataStore<Preferences>) : UserSettingsStore(configurationDataStore) {
    override fun intKey(user: User): Preferences.Key<Int> = intPreferencesKey(user.id + "_service_level_last_known_app_version_code")
    override fun stringKey(user: User): Preferences.Key<String> = stringPreferencesKey(user.id + "_service_level_last_known_language")
    override fun longKey(user: User): Preferences.Key<Long> = longPreferencesKey(user.id + "_servicelevel_last_update")
}
