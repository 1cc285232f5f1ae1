package app.settings;

import app.datastore.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's preference store (the debug menu's DataStore) on every get() call. */
public final class PreferenceStoreProvider implements Factory {
    public final Provider<PreferenceStore> delegateProvider;

    public PreferenceStoreProvider(Provider<PreferenceStore> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
