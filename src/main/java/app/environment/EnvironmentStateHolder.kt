package app.environment

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.model.User
import datastore.DataStoreOps
import java.time.Clock
import java.time.Instant
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Remembers, per user and per kind of synced data, when that data was last brought up to date
 * with the backend environment, so that a sync runs again only once the environment has changed
 * since.
 */
class EnvironmentStateHolder(
    private val dataStore: DataStore<Preferences>,
    private val clock: Clock = Clock.systemDefaultZone(),
) {
    /** The kinds of data synced from the environment. */
    enum class Source {
        PARTNER,
        POI_G7,
        POI_PARTNER,
        SERVICE_LEVEL,
        RESOURCE,
    }

    /**
     * Records now as the last update of [source] for [user]. Callers call it only once the sync
     * has succeeded.
     */
    suspend fun update(source: Source, user: User) {
        DataStoreOps.write(dataStore, key(source, user), clock.millis())
    }

    /**
     * The time of the last recorded update of [source] for [user], in the clock's zone; null while
     * none has been recorded.
     */
    fun lastUpdate(source: Source, user: User): Flow<ZonedDateTime?> =
        dataStore.data.map { preferences ->
            preferences[key(source, user)]?.let { Instant.ofEpochMilli(it).atZone(clock.zone) }
        }

    /**
     * Brings the records of [user] in line with the backend environment the user last signed in
     * to: when the backend changed the partner list ([User.partnerToken]) after the last recorded
     * partner update, that record is dropped, so that the partners are due for a sync again.
     */
    suspend fun refreshState(user: User) {
        val changed = user.partnerToken ?: return
        val key = key(Source.PARTNER, user)
        dataStore.edit { preferences ->
            val lastUpdate = preferences[key] ?: return@edit
            if (changed.toInstant().toEpochMilli() > lastUpdate) {
                preferences.remove(key)
            }
        }
    }

    private fun key(source: Source, user: User): Preferences.Key<Long> =
        longPreferencesKey("${user.id}_${source.name.lowercase()}_last_update")
}
