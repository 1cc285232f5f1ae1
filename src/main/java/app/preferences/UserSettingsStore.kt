/*
 * Reads and writes one string, one int and one time value per user in a preferences DataStore, and
 * subclasses choose the keys. Each observer maps every emission of the store's data to the value
 * under the user's key and drops repeated values. Each saver writes inside an edit and removes the
 * key when given null. Times are stored as epoch milliseconds and read back in the system default
 * zone.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.model.User
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

abstract class UserSettingsStore(
    val dataStore: DataStore<Preferences>,
) {
    /**
     * Keys built from the user can keep different users' values apart in one store.
     */
    abstract fun intKey(user: User): Preferences.Key<Int>
    abstract fun longKey(user: User): Preferences.Key<Long>
    abstract fun stringKey(user: User): Preferences.Key<String>

    /**
     * Emits null while the key is absent.
     */
    fun observeStringValue(user: User): Flow<String?> {
        return dataStore.data
            .map { prefs ->
                prefs[stringKey(user)]
            }
            .distinctUntilChanged()
    }

    fun observeIntValue(user: User): Flow<Int?> {
        return dataStore.data
            .map { prefs ->
                prefs[intKey(user)]
            }
            .distinctUntilChanged()
    }

    /**
     * Only the instant survives a save and read. For example, 12:00Z saved on a UTC+2 device is
     * read back as 14:00+02:00.
     */
    fun observeTimeValue(user: User): Flow<ZonedDateTime?> {
        return dataStore.data
            .map { prefs ->
                prefs[longKey(user)]?.let { millis ->
                    Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault())
                }
            }
            .distinctUntilChanged()
    }

    /**
     * Null removes the key, so observers then emit null.
     */
    suspend fun saveStringValue(value: String?, user: User) {
        dataStore.edit { prefs ->
            val key = stringKey(user)
            if (value == null) {
                prefs.remove(key)
            } else {
                prefs[key] = value
            }
        }
    }

    suspend fun saveIntValue(user: User, value: Int?) {
        dataStore.edit { prefs ->
            val key = intKey(user)
            if (value == null) {
                prefs.remove(key)
            } else {
                prefs[key] = value
            }
        }
    }

    /**
     * Converting to epoch milliseconds drops the zone and any precision finer than a millisecond.
     */
    suspend fun saveTimeValue(user: User, time: ZonedDateTime?) {
        dataStore.edit { prefs ->
            val key = longKey(user)
            if (time == null) {
                prefs.remove(key)
            } else {
                prefs[key] = time.toInstant().toEpochMilli()
            }
        }
    }
}
