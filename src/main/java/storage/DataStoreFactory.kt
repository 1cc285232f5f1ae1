package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import javax.inject.Provider

/** The general preferences store, as the per-user stores' factories (app.account.AdapterFactory, MapperFactory) take it. */
class DataStoreFactory(private val storeProvider: Provider<DataStore<Preferences>>) : Provider<DataStore<Preferences>> {
    override fun get(): DataStore<Preferences> = storeProvider.get()
}
