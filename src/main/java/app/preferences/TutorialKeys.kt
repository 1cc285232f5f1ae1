/*
 * Supplies brand-prefixed tutorial keys for the app version code, the language and the last
 * synchronization time, so users whose brandOf value matches share these entries.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.di.UserBrandResolver
import app.model.User

/**
 * The DataStore goes straight to UserSettingsStore and is not kept as a field here.
 */
class TutorialKeys(dataStore: DataStore<Preferences>, private val userCategoryTagRoomMapper: UserBrandResolver) : UserSettingsStore(dataStore) {
    override fun intKey(user: User): Preferences.Key<Int> = intPreferencesKey(userCategoryTagRoomMapper.brandOf(user) + "_tutorial_last_known_app_version_code")
    override fun stringKey(user: User): Preferences.Key<String> = stringPreferencesKey(userCategoryTagRoomMapper.brandOf(user) + "_tutorial_last_known_language")
    override fun longKey(user: User): Preferences.Key<Long> = longPreferencesKey(userCategoryTagRoomMapper.brandOf(user) + "_tutorial_last_synchronization_epoch_milli")

    companion object {
        // This name has no brand or user prefix, so a single flag covers every user of the
        // DataStore.
        val tutorialShownKey = booleanPreferencesKey("TUTORIAL_HAS_BEEN_SHOWN")
    }
}
