package app.preferences;

import androidx.datastore.core.DataStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds a new EnvUsageTracker around the preferences DataStore on every get() call. */
public final class EnvUsageTrackerProvider implements Factory {
    public final Provider<DataStore> dataStoreProvider;

    public EnvUsageTrackerProvider(Provider<DataStore> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public final Object get() {
        return new EnvUsageTracker(this.dataStoreProvider.get());
    }
}
