package app.di2;

import Vb.i_2;

import app.crash.CrashHelper;
import app.log.Logger;
import app.service.CityService;
import app.service.UploadSource;

public final class SessionFactory implements Vb.e_2 {
    public final fk.a_2<Logger> clientProvider;
    public final i_2 authProvider;
    public final fk.a_2<CityService> storeProvider;
    public final i_2 keyProvider;

    /**
     * Constructor order is auth, key, client, store, which differs from the field order, so
     * callers must match it.
     */
    public SessionFactory(i_2 authProvider, i_2 keyProvider, fk.a_2 clientProvider, fk.a_2 storeProvider) {
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.authProvider = authProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public final Object get() {
        // The two i_2 values are cast, so a binding of another type fails here with
        // ClassCastException. Each call builds a new instance.
        return new ConfigSyncUseCase(this.clientProvider.get(), this.storeProvider.get(), (CrashHelper) this.authProvider.get(), (UploadSource) this.keyProvider.get());
    }
}
