/*
 * Builds a new AccountRepositoryImpl on every get() from the account API, a LoyaltyApi, a
 * LoyaltyProgramMapper and the request executor. The shared BasicAuth.INSTANCE is the fourth
 * argument.
 */
package app.account;

import app.data.api2.AccountApi;
import app.data.api2.LoyaltyApi;
import dagger.internal.DelegateFactory;
import app.data.mapper.LoyaltyProgramMapper;
import app.data.mapper.ResourcesProvider;
import app.di3.RetrofitServiceProviderE;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

public final class UseCaseFactory implements javax.inject.Provider {
    public final RetrofitServiceProviderE accountApiProvider;
    /**
     * A Dagger DelegateFactory. Its get() forwards to a delegate, which must be set before this
     * factory's get() is called.
     */
    public final DelegateFactory loyaltyApiProvider;
    /**
     * resourcesProvider supplies the LoyaltyProgramMapper.
     */
    public final ResourcesProvider resourcesProvider;
    public final RequestExecutorFactory requestExecutorProvider;

    public UseCaseFactory(RetrofitServiceProviderE provider, DelegateFactory provider2, ResourcesProvider provider3, RequestExecutorFactory provider4) {
        this.accountApiProvider = provider;
        this.loyaltyApiProvider = provider2;
        this.resourcesProvider = provider3;
        this.requestExecutorProvider = provider4;
    }

    @Override
    public final Object get() {
        return new AccountRepositoryImpl(
                (AccountApi)this.accountApiProvider.get(),
                (LoyaltyApi)this.loyaltyApiProvider.get(),
                (LoyaltyProgramMapper)this.resourcesProvider.get(),
                BasicAuth.INSTANCE,
                (ApiRequestExecutor)this.requestExecutorProvider.get()
        );
    }
}
