package app.local;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.partner.sync.PoiRepository;

/** Hands on the graph's PoiRepository (the app's POIs in the database) on every get() call. */
public final class VehicleStoreProvider implements Factory {
    public final Provider<PoiRepository> delegateProvider;

    public VehicleStoreProvider(Provider<PoiRepository> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
