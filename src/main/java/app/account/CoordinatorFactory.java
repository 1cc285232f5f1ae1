/*
 * Builds a new BookingUpdater on every get() for the fixed AppBrand.ABO brand. It combines the
 * request executor, a BookingRequestMapper and the taxi and booking APIs from injected providers
 * with the shared BasicAuth and AcsErrorMapper instances and a fresh TwsBooleanMapper.
 */
package app.account;

import app.data.api2.BookingApi;
import app.data.api2.TaxiApi;
import brand.AppBrand;
import app.tws.TwsBooleanMapper;
import app.data.mapper.AcsErrorMapper;
import app.data.mapper.BookingRequestMapper;
import app.data.mapper.SettingsProvider;
import network.BookingApiFactory;
import app.di3.RetrofitServiceProviderC;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;
import startup.Initializer;

public final class CoordinatorFactory implements javax.inject.Provider {
    public final Initializer initializer;
    public final RequestExecutorFactory requestExecutorProvider;
    /**
     * settingsProvider supplies the BookingRequestMapper argument, and taxiApiProvider supplies
     * the TaxiApi.
     */
    public final SettingsProvider settingsProvider;
    public final RetrofitServiceProviderC taxiApiProvider;
    public final BookingApiFactory bookingApiProvider;

    public CoordinatorFactory(Initializer provider, RequestExecutorFactory provider2, SettingsProvider provider3, RetrofitServiceProviderC provider4, BookingApiFactory provider5) {
        this.initializer = provider;
        this.requestExecutorProvider = provider2;
        this.settingsProvider = provider3;
        this.taxiApiProvider = provider4;
        this.bookingApiProvider = provider5;
    }

    @Override
    public final Object get() {
        // The initializer's result is discarded. It is called first so that any work it does has
        // run before the other providers are asked for their values.
        this.initializer.get();
        // The brand is fixed here, not taken from a provider.
        AppBrand appBrand = AppBrand.ABO;
        return new BookingUpdater(
                        appBrand,
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                BasicAuth.INSTANCE,
                (BookingRequestMapper)this.settingsProvider.get(),
                (TaxiApi)this.taxiApiProvider.get(),
                (BookingApi)this.bookingApiProvider.get(),
                AcsErrorMapper.INSTANCE,
                new TwsBooleanMapper()
        );
    }
}
