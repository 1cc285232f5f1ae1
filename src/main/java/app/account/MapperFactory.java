/*
 * Builds a new PartnerPoiCache on every get() around the DataStore that the injected
 * DataStoreFactory returns, cast to DataStore.
 */
package app.account;

import androidx.datastore.core.DataStore;
import storage.DataStoreFactory;

public final class MapperFactory implements javax.inject.Provider {
    public final DataStoreFactory dataStoreProvider;

    public MapperFactory(DataStoreFactory provider) {
        this.dataStoreProvider = provider;
    }

    @Override
    public final Object get() {
        return new PartnerPoiCache((DataStore)this.dataStoreProvider.get());
    }
}
