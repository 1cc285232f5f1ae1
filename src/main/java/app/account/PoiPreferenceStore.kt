/*
 * Supplies the per-user long, int and string preference keys that the UserSettingsStore base class
 * uses against the given DataStore; every key name starts with the user's id.
 */
package app.account

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.model.User
import app.preferences.UserSettingsStore

class PoiPreferenceStore(configurationDataStore: DataStore<Preferences>) : UserSettingsStore(configurationDataStore) {

    private val store = configurationDataStore

    /**
     * For a user whose id is 42 this yields the long key "42_g7_poi_last_update".
     */
    override fun longKey(user: User) = longPreferencesKey("${user.id}_g7_poi_last_update")

    override fun intKey(user: User) = intPreferencesKey("${user.id}_g7_poi_last_known_app_version_code")

    override fun stringKey(user: User) = stringPreferencesKey("${user.id}_g7_poi_last_known_language")
}
