package app.account;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.remote.RemotePoiDataSource;

/** Hands on the graph's RemotePoiDataSource (the POIs from the backend) on every get() call. */
public final class ShiftRepositoryProvider implements Factory {
    public final Provider<RemotePoiDataSource> delegateProvider;

    public ShiftRepositoryProvider(Provider<RemotePoiDataSource> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
