package app.account;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.service.RouteSource;

/** Hands on the graph's RouteSource (the ride and waiting options) on every get() call. */
public final class RouteSourceProvider implements Factory {
    public final Provider<RouteSource> delegateProvider;

    public RouteSourceProvider(Provider<RouteSource> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
