/*
 * Supplies the three per-user preference keys that the UserSettingsStore base class asks for: a
 * partner's last known app version code, last known language and last update value.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.model.User

/**
 * Preferences for tracking partner app versions and language settings.
 */
class PartnerPreferences(
    private val configurationDataStore: DataStore<Preferences>
) : UserSettingsStore(configurationDataStore) {

    /**
     * Each key name starts with user.id, so every user gets separate entries; for example, id 7
     * gives "7_partner_last_known_app_version_code".
     */
    override fun intKey(user: User): Preferences.Key<Int> =
        intPreferencesKey("${user.id}_partner_last_known_app_version_code")

    override fun stringKey(user: User): Preferences.Key<String> =
        stringPreferencesKey("${user.id}_partner_last_known_language")

    override fun longKey(user: User): Preferences.Key<Long> =
        longPreferencesKey("${user.id}_partner_last_update")
}
