package app.di2;

import dagger.internal.Provider;

import app.crash.CrashHelper;
import app.log.Logger;
import app.service.CityService;
import app.service.UploadSource;

public final class SessionFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Logger> clientProvider;
    public final Provider authProvider;
    public final javax.inject.Provider<CityService> storeProvider;
    public final Provider keyProvider;

    /**
     * Constructor order is auth, key, client, store, which differs from the field order, so
     * callers must match it.
     */
    public SessionFactory(Provider authProvider, Provider keyProvider, javax.inject.Provider clientProvider, javax.inject.Provider storeProvider) {
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.authProvider = authProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public final Object get() {
        // The two Provider values are cast, so a binding of another type fails here with
        // ClassCastException. Each call builds a new instance.
        return new ConfigSyncUseCase(this.clientProvider.get(), this.storeProvider.get(), (CrashHelper) this.authProvider.get(), (UploadSource) this.keyProvider.get());
    }
}
