package data.db.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds a new PartnerDbMappers from the partner and partner-service mappers on every get() call. */
public final class PartnerDbMappersProvider implements Factory {
    public final Provider<PartnerDbMapper> partnerDbMapperProvider;
    public final Provider<ScheduleVehicleDbMappers> scheduleVehicleDbMappersProvider;

    public PartnerDbMappersProvider(Provider<PartnerDbMapper> partnerDbMapperProvider, Provider<ScheduleVehicleDbMappers> scheduleVehicleDbMappersProvider) {
        this.partnerDbMapperProvider = partnerDbMapperProvider;
        this.scheduleVehicleDbMappersProvider = scheduleVehicleDbMappersProvider;
    }

    @Override
    public final Object get() {
        return new PartnerDbMappers(this.partnerDbMapperProvider.get(), this.scheduleVehicleDbMappersProvider.get());
    }
}
