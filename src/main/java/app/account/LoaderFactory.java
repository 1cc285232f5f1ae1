package app.account;

import app.data.api2.UserAddressApi;
import app.data.mapper.LoaderProvider;
import app.data.mapper.UserAddressMapper;
import network.UserAddressApiFactory;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

public final class LoaderFactory implements javax.inject.Provider {
    public final RequestExecutorFactory requestExecutorProvider;
    public final UserAddressApiFactory userAddressApiProvider;
    public final LoaderProvider loaderProvider;

    public LoaderFactory(RequestExecutorFactory provider, UserAddressApiFactory provider2, LoaderProvider provider3) {
        this.requestExecutorProvider = provider;
        this.userAddressApiProvider = provider2;
        this.loaderProvider = provider3;
    }

    @Override
    public final Object get() {
        // loaderProvider yields the UserAddressMapper. A new BasicAuth is passed second, between
        // the executor and the api.
        return new UserAddressRepository(
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                new BasicAuth(),
                (UserAddressApi)this.userAddressApiProvider.get(),
                (UserAddressMapper)this.loaderProvider.get()
        );
    }
}
