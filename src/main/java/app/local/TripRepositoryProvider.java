package app.local;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.service.TripRepository;

/** Hands on the graph's TripRepository on every get() call. */
public final class TripRepositoryProvider implements Factory {
    public final Provider<TripRepository> delegateProvider;

    public TripRepositoryProvider(Provider<TripRepository> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
