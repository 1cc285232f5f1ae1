/*
 * Builds a new KioskRepository on every get() from the kiosk API and request executor that its two
 * providers return. It adds the shared BasicAuth.INSTANCE and a fresh EmptyMappers.
 */
package app.account;

import app.data.api2.KioskApi;
import app.data.mapper.EmptyMappers;
import network.KioskApiFactory;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

public final class ViewModelFactory implements javax.inject.Provider {
    public final KioskApiFactory kioskApiProvider;
    public final RequestExecutorFactory requestExecutorProvider;

    public ViewModelFactory(KioskApiFactory provider, RequestExecutorFactory provider2) {
        this.kioskApiProvider = provider;
        this.requestExecutorProvider = provider2;
    }

    @Override
    public final Object get() {
        // EmptyMappers is created here, not injected, so each repository gets its own instance.
        return new KioskRepository(
                (KioskApi)this.kioskApiProvider.get(),
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                BasicAuth.INSTANCE,
                        new EmptyMappers()
        );
    }
}
