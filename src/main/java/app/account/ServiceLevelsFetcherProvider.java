package app.account;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's ServiceLevelsFetcher on every get() call. */
public final class ServiceLevelsFetcherProvider implements Factory {
    public final Provider<ServiceLevelsFetcher> delegateProvider;

    public ServiceLevelsFetcherProvider(Provider<ServiceLevelsFetcher> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
