package app.local;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's PlaceRepository on every get() call. */
public final class PlaceRepositoryProvider implements Factory {
    public final Provider<PlaceRepository> delegateProvider;

    public PlaceRepositoryProvider(Provider<PlaceRepository> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
