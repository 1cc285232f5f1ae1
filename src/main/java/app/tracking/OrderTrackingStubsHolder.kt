package app.tracking

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.log.Logger
import kotlinx.coroutines.flow.first

/**
 * Keeps whether the order tracking runs on the stub server (the debug menu's "Suivi de course simulé").
 */
class OrderTrackingStubsHolder(
    val dataStore: DataStore<Preferences>,
    val logger: Logger,
) {
    val tag: String = "OrderTrackingStubsHolder"

    val orderTrackingStubsKey = booleanPreferencesKey("order_tracking_stubs_key")

    /** The stored choice; off until the debug menu turns it on. */
    suspend fun getStubs(): Boolean = dataStore.data.first()[orderTrackingStubsKey] ?: false
}
