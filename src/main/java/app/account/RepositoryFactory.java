/*
 * Builds a new VehicleHzRepository on every get() from the VehicleApi and request executor that
 * its two providers return, plus the shared BasicAuth.INSTANCE.
 */
package app.account;

import app.data.api2.VehicleApi;
import app.di3.RetrofitServiceProviderF;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

public final class RepositoryFactory implements javax.inject.Provider {
    /**
     * Supplies the VehicleApi. A value of another type makes the cast in get() throw.
     */
    public final RetrofitServiceProviderF retrofitServiceProvider;
    public final RequestExecutorFactory requestExecutorProvider;

    public RepositoryFactory(RetrofitServiceProviderF provider, RequestExecutorFactory provider2) {
        this.retrofitServiceProvider = provider;
        this.requestExecutorProvider = provider2;
    }

    @Override
    public final Object get() {
        return new VehicleHzRepository(
                (VehicleApi)this.retrofitServiceProvider.get(),
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                BasicAuth.INSTANCE
        );
    }
}
