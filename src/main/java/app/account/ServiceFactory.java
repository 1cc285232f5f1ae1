/*
 * Builds either a PartnerRepository or a ServiceAggregator, chosen by the id given at
 * construction. The three untyped providers mean different things for each id: for 0 they yield
 * the partner API, the request executor and a ScheduleRestrictionMapper2. For any other id they
 * yield the Logger, DataService and SyncService.
 */
package app.account;

import aggregate.ServiceAggregator;
import app.data.api2.PartnerApi;
import dagger.internal.InstanceFactory;
import app.log.Logger;
import mapper.PartnerTypeMapper;
import app.data.mapper.ScheduleRestrictionMapper2;
import app.data.mapper.ViewModelProvider;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;
import service.DataService;
import service.SyncService;

/** Serves two bindings; {@code id} picks which one is built. */
public final class ServiceFactory implements javax.inject.Provider {
    /**
     * Fixed at construction, so one instance always builds the same type. Any value other than 0,
     * such as 1 or -5, selects the aggregator.
     */
    public final int id;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    public ServiceFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, int i) {
        this.id = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        // Only id 0 builds PartnerRepository and needs the three providers to be InstanceFactory,
        // RequestExecutorFactory and app.data.mapper.ViewModelProvider, or a cast throws.
        switch (id) {
            case 0:
                return new PartnerRepository(
                        (PartnerApi)((InstanceFactory)this.firstProvider).get(),
                        (ApiRequestExecutor)((RequestExecutorFactory)this.secondProvider).get(),
                        BasicAuth.INSTANCE,
                        (ScheduleRestrictionMapper2)((ViewModelProvider)this.thirdProvider).get(),
                        new PartnerTypeMapper()
                );
            default:
                // The providers themselves are not cast here, so any javax.inject.Provider works
                // as long as its values have these types.
                return new ServiceAggregator(
                        (Logger)this.firstProvider.get(),
                        (DataService)this.secondProvider.get(),
                        (SyncService)this.thirdProvider.get()
                );
        }
    }
}
