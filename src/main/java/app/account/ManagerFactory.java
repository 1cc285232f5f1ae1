package app.account;

import app.data.api2.AccountApi;
import app.data.mapper.PersisterProvider;
import app.data.mapper.XmlSerializerHolder;
import network.AccountApiFactory;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

public final class ManagerFactory implements javax.inject.Provider {
    public final RequestExecutorFactory requestExecutorProvider;
    public final AccountApiFactory accountApiProvider;
    public final PersisterProvider persisterProvider;

    public ManagerFactory(RequestExecutorFactory provider, AccountApiFactory provider2, PersisterProvider provider3) {
        this.requestExecutorProvider = provider;
        this.accountApiProvider = provider2;
        this.persisterProvider = provider3;
    }

    @Override
    public final Object get() {
        // Unlike most factories here, BasicAuth is passed first. persisterProvider yields the
        // XmlSerializerHolder.
        return new UserProfileRepository(
                new BasicAuth(),
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                (AccountApi)this.accountApiProvider.get(),
                (XmlSerializerHolder)this.persisterProvider.get()
        );
    }
}
