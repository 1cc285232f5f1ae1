/*
 * Builds a new UserAddressRepository on every get() from the request executor, user-address API
 * and UserAddressMapper that its three providers supply. The shared BasicAuth.INSTANCE is the
 * second argument.
 */
package app.account;

import app.data.api2.UserAddressApi;
import app.data.mapper.LoaderProvider;
import app.data.mapper.UserAddressMapper;
import app.di3.RetrofitServiceProviderD;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

public final class LoaderFactory implements javax.inject.Provider {
    public final RequestExecutorFactory requestExecutorProvider;
    public final RetrofitServiceProviderD userAddressApiProvider;
    /**
     * Supplies the UserAddressMapper. ViewModelFactoryExt casts its own LoaderProvider value to
     * the same type.
     */
    public final LoaderProvider loaderProvider;

    public LoaderFactory(RequestExecutorFactory provider, RetrofitServiceProviderD provider2, LoaderProvider provider3) {
        this.requestExecutorProvider = provider;
        this.userAddressApiProvider = provider2;
        this.loaderProvider = provider3;
    }

    @Override
    public final Object get() {
        // A provider that yields another type makes its cast throw ClassCastException.
        return new UserAddressRepository(
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                BasicAuth.INSTANCE,
                (UserAddressApi)this.userAddressApiProvider.get(),
                (UserAddressMapper)this.loaderProvider.get()
        );
    }
}
