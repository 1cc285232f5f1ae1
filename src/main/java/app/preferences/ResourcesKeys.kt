/*
 * Supplies the per-user keys for resources bookkeeping: an app version code, a language and a
 * last-update time. Each name is the value brandOf returns for the user plus a fixed suffix, so
 * users with the same brand share one set of entries.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.di.UserBrandResolver
import app.model.User

class ResourcesKeys(private val configurationDataStore: DataStore<Preferences>, private val userCategoryTagRoomMapper: UserBrandResolver) : UserSettingsStore(configurationDataStore) {
    override fun intKey(user: User): Preferences.Key<Int> = intPreferencesKey(userCategoryTagRoomMapper.brandOf(user) + "_resources_last_known_app_version_code")
    override fun stringKey(user: User): Preferences.Key<String> = stringPreferencesKey(userCategoryTagRoomMapper.brandOf(user) + "_resources_last_known_language")
    override fun longKey(user: User): Preferences.Key<Long> = longPreferencesKey(userCategoryTagRoomMapper.brandOf(user) + "_resources_last_update")
}
