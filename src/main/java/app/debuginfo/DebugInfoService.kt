package app.debuginfo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The debug values kept in [dataStore]; [entries] gives them as a key-to-value map. */
class DebugInfoService(val dataStore: DataStore<Preferences>) {
    val entries: Flow<Map<Preferences.Key<*>, Any>> = dataStore.data.map { it.asMap() }
}

/** The debug store's data as it is stored (CollectDataFlowCoroutine reads one snapshot). */
class DataFlow(data: Flow<Preferences>) : Flow<Preferences> by data

/** The debug store's data as a key-to-value map (CollectDataMapCoroutine reads one snapshot). */
class DataMapFlow(data: Flow<Preferences>) : Flow<Map<Preferences.Key<*>, Any>> by data.map({ it.asMap() })
