/*
 * Builds a new UserProfileRepository on every get() from the account API, the request executor and
 * the SerializerHolder supplied by its providers. The shared BasicAuth.INSTANCE is passed last.
 */
package app.account;

import app.data.api2.AccountApi;
import app.data.mapper.PersisterProvider;
import app.data.mapper.SerializerHolder;
import app.di3.RetrofitServiceProviderE;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

public final class ManagerFactory implements javax.inject.Provider {
    public final RequestExecutorFactory requestExecutorProvider;
    /**
     * The same RetrofitServiceProviderE type that UseCaseFactory and ViewModelFactoryExt use for
     * their AccountApi.
     */
    public final RetrofitServiceProviderE accountApiProvider;
    public final PersisterProvider persisterProvider;

    /**
     * Only stores the providers. get() pulls from them on every call.
     */
    public ManagerFactory(RequestExecutorFactory provider, RetrofitServiceProviderE provider2, PersisterProvider provider3) {
        this.requestExecutorProvider = provider;
        this.accountApiProvider = provider2;
        this.persisterProvider = provider3;
    }

    @Override
    public final Object get() {
        // persisterProvider yields the SerializerHolder.
        return new UserProfileRepository(
                (AccountApi)this.accountApiProvider.get(),
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                (SerializerHolder)this.persisterProvider.get(),
                BasicAuth.INSTANCE
        );
    }
}
