/*
 * Builds a new ServiceLevelsFetcher on every get(), asking each of its six providers for a value
 * every time and inserting the shared BasicAuth.INSTANCE as the third argument. Nothing is cached
 * between calls, so whether two fetchers share collaborators depends on the providers.
 */
package app.account;

import app.data.api2.ServiceLevelsApi;
import booking.BookingMapperFactory;
import app.servicelevel.ServiceLevelEnricher;
import enrich.ServiceLevelEnricherFactory;
import app.data.mapper.BookingMapper;
import app.data.mapper.MapperProvider;
import app.data.mapper.ServiceLevelMapper;
import app.di3.RetrofitServiceProviderB;
import mixer.VehicleOptionMixer;
import option.ServiceLevelOptionsFactory;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

/**
 * mapperProvider yields the ServiceLevelMapper and extraProvider the VehicleOptionMixer; the
 * other fields are named for the type they yield.
 */
public final class InteractorFactory implements javax.inject.Provider {
    public final RetrofitServiceProviderB serviceLevelsApiProvider;
    public final RequestExecutorFactory requestExecutorProvider;
    public final MapperProvider mapperProvider;
    public final ServiceLevelEnricherFactory serviceLevelEnricherProvider;
    public final BookingMapperFactory bookingMapperProvider;
    public final ServiceLevelOptionsFactory extraProvider;

    /**
     * The constructor only stores the six providers. Nothing is fetched until get() runs.
     */
    public InteractorFactory(RetrofitServiceProviderB provider, RequestExecutorFactory provider2, MapperProvider provider3, ServiceLevelEnricherFactory provider4, BookingMapperFactory provider5, ServiceLevelOptionsFactory provider6) {
        this.serviceLevelsApiProvider = provider;
        this.requestExecutorProvider = provider2;
        this.mapperProvider = provider3;
        this.serviceLevelEnricherProvider = provider4;
        this.bookingMapperProvider = provider5;
        this.extraProvider = provider6;
    }

    @Override
    public final Object get() {
        // Each provider's value is cast to the parameter type ServiceLevelsFetcher expects. A
        // provider yielding another type throws ClassCastException here, on first use rather than
        // when the object graph is wired.
        return new ServiceLevelsFetcher(
                (ServiceLevelsApi)this.serviceLevelsApiProvider.get(),
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                BasicAuth.INSTANCE,
                (ServiceLevelMapper)this.mapperProvider.get(),
                (ServiceLevelEnricher)this.serviceLevelEnricherProvider.get(),
                (BookingMapper)this.bookingMapperProvider.get(),
                (VehicleOptionMixer)this.extraProvider.get()
        );
    }
}
