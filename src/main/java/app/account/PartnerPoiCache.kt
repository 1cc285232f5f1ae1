/*
 * Supplies the per-user preference keys for the inherited UserSettingsStore to use for partner POI
 * data: an int for the last known app version code, a string for the last known language and a
 * long for the last update.
 */
package app.account

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.model.User
import app.preferences.UserSettingsStore

/**
 * Each key name starts with the user's login, so different logins get separate entries in the
 * shared data store.
 */
internal class PartnerPoiCache(private val configurationDataStore: DataStore<Preferences>) : UserSettingsStore(configurationDataStore) {

    override fun intKey(user: User): Preferences.Key<Int> {
        return intPreferencesKey("${user.login}_partner_poi_last_known_app_version_code")
    }

    override fun stringKey(user: User): Preferences.Key<String> {
        return stringPreferencesKey("${user.login}_partner_poi_last_known_language")
    }

    override fun longKey(user: User): Preferences.Key<Long> {
        return longPreferencesKey("${user.login}_partner_poi_last_update")
    }
}
