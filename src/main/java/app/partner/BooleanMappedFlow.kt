/*
 * Turns each Preferences snapshot from upstream into the Boolean stored under the key named by the
 * loader's dataStoreOps, and emits null when that key is unset.
 */
package app.partner

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanMappedFlow(
    private val upstream: Flow<Preferences>,
    private val loader: LoyaltyLoader
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect { value ->
            collector.emit(value[booleanPreferencesKey(loader.dataStoreOps.key)])
        }
    }
}
