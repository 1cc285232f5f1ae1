/*
 * Builds a new PoiPreferenceStore on every get() around the DataStore that the injected
 * DataStoreFactory returns, cast to DataStore.
 */
package app.account;

import androidx.datastore.core.DataStore;
import storage.DataStoreFactory;

public final class AdapterFactory implements javax.inject.Provider {
    public final DataStoreFactory dataStoreProvider;

    public AdapterFactory(DataStoreFactory provider) {
        this.dataStoreProvider = provider;
    }

    @Override
    public final Object get() {
        return new PoiPreferenceStore((DataStore)this.dataStoreProvider.get());
    }
}
