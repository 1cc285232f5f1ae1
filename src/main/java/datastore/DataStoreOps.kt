package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/**
 * One-shot reads and writes of single keys of a preferences DataStore.
 */
object DataStoreOps {

    /**
     * The value stored under [key] in the current snapshot, or null when the key is unset.
     */
    suspend fun <T> read(dataStore: DataStore<Preferences>, key: Preferences.Key<T>): T? =
        dataStore.data.first()[key]

    /**
     * The value stored under [key], or [default] when the key is unset.
     */
    suspend fun <T> readOrDefault(dataStore: DataStore<Preferences>, key: Preferences.Key<T>, default: T): T =
        read(dataStore, key) ?: default

    /**
     * Stores [value] under [key] in one edit transaction; the call returns once it is persisted.
     */
    suspend fun <T> write(dataStore: DataStore<Preferences>, key: Preferences.Key<T>, value: T) {
        dataStore.edit { preferences -> preferences[key] = value }
    }
}
