package app.api;

import app.data.api.ConfigurationApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's configuration API (the BFF's GET configurations) on every get() call. */
public final class ConfigurationApiProvider implements Factory {
    public final Provider<ConfigurationApi> delegateProvider;

    public ConfigurationApiProvider(Provider<ConfigurationApi> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
