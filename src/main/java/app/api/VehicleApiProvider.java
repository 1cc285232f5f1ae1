package app.api;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.data.api2.VehicleApi;

/** Hands on the graph's vehicle API on every get() call. */
public final class VehicleApiProvider implements Factory {
    public final Provider<VehicleApi> delegateProvider;

    public VehicleApiProvider(Provider<VehicleApi> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
