/*
 * Builds a new LoginRepository on every get() from seven providers, with BasicAuth.INSTANCE as the
 * second argument. Six values are passed on as supplied. The BffConfigMapper is used only to get
 * its static date-time formatter.
 */
package app.account;

import app.data.api2.AccountApi;
import app.data.mapper.BffConfigMapper;
import app.data.mapper.DateFormatterProvider;
import app.data.mapper.IndexedProvider;
import app.data.mapper.LoaderProvider;
import app.data.mapper.LoyaltyUserMapper;
import app.data.mapper.ScreenProvider;
import app.data.mapper.SerializerHolder;
import app.data.mapper.SerializerProvider;
import app.data.mapper.UserAddressMapper;
import app.data.mapper.XmlConfig;
import app.di3.RetrofitServiceProviderE;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

public final class ViewModelFactoryExt implements javax.inject.Provider {
    public final RetrofitServiceProviderE accountApiProvider;
    public final RequestExecutorFactory requestExecutorProvider;
    /**
     * screenProvider supplies the LoyaltyUserMapper, indexedProvider the XmlConfig and
     * serializerProvider the SerializerHolder.
     */
    public final ScreenProvider screenProvider;
    /**
     * Yields a BffConfigMapper. Only its getStaticDateTimeFormatter() result reaches
     * LoginRepository, and the mapper itself is not kept.
     */
    public final DateFormatterProvider dateFormatterProvider;
    public final IndexedProvider indexedProvider;
    public final SerializerProvider serializerProvider;
    /**
     * Supplies the UserAddressMapper, as LoaderFactory's does.
     */
    public final LoaderProvider loaderProvider;

    public ViewModelFactoryExt(RetrofitServiceProviderE provider, RequestExecutorFactory provider2, ScreenProvider provider3, DateFormatterProvider provider4, IndexedProvider provider5, SerializerProvider provider6, LoaderProvider provider7) {
        this.accountApiProvider = provider;
        this.requestExecutorProvider = provider2;
        this.screenProvider = provider3;
        this.dateFormatterProvider = provider4;
        this.indexedProvider = provider5;
        this.serializerProvider = provider6;
        this.loaderProvider = provider7;
    }

    @Override
    public final Object get() {
        // Each call runs dateFormatterProvider.get() and getStaticDateTimeFormatter() once, while
        // the argument list is evaluated.
        return new LoginRepository(
                (AccountApi)this.accountApiProvider.get(),
                BasicAuth.INSTANCE,
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                        (LoyaltyUserMapper)this.screenProvider.get(),
                        ((BffConfigMapper)this.dateFormatterProvider.get()).getStaticDateTimeFormatter(),
                        (XmlConfig)this.indexedProvider.get(),
                        (SerializerHolder)this.serializerProvider.get(),
                (UserAddressMapper)this.loaderProvider.get()
        );
    }
}
