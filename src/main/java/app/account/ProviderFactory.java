/*
 * Builds a new AroundRemoteDataSource on every get() from the request executor, a PartnerApi held
 * by a Dagger InstanceFactory, the taxi API and a TaxiMapper. The shared BasicAuth.INSTANCE is the
 * second argument.
 */
package app.account;

import app.data.api2.PartnerApi;
import app.data.api2.TaxiApi;
import dagger.internal.InstanceFactory;
import app.data.mapper.StorageProvider;
import app.data.mapper.TaxiMapper;
import app.di3.RetrofitServiceProviderC;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

public final class ProviderFactory implements javax.inject.Provider {
    public final RequestExecutorFactory requestExecutorProvider;
    /**
     * Same pattern as in HandlerFactory: the held object must be a PartnerApi, or get() throws
     * ClassCastException.
     */
    public final InstanceFactory contextHolder;
    /**
     * Uses the same RetrofitServiceProviderC type from which CoordinatorFactory takes its TaxiApi.
     */
    public final RetrofitServiceProviderC taxiApiProvider;
    /**
     * storageProvider supplies the TaxiMapper argument.
     */
    public final StorageProvider storageProvider;

    public ProviderFactory(RequestExecutorFactory provider, InstanceFactory contextHolder, RetrofitServiceProviderC taxiApiProvider, StorageProvider storageProvider) {
        this.requestExecutorProvider = provider;
        this.contextHolder = contextHolder;
        this.taxiApiProvider = taxiApiProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        return new AroundRemoteDataSource(
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                        BasicAuth.INSTANCE,
                (PartnerApi)this.contextHolder.get(),
                (TaxiApi)this.taxiApiProvider.get(),
                (TaxiMapper)this.storageProvider.get()
        );
    }
}
