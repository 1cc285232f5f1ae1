package app.preferences;

import androidx.datastore.core.DataStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds a new MusicAlertStore around the preferences DataStore on every get() call. */
public final class MusicAlertStoreProvider implements Factory {
    public final Provider<DataStore> dataStoreProvider;

    public MusicAlertStoreProvider(Provider<DataStore> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public final Object get() {
        return new MusicAlertStore(this.dataStoreProvider.get());
    }
}
