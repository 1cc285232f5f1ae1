package data.db.mapper;

import dagger.internal.Factory;
import data.schedule.ScheduleRestrictionDbMapper;

/** Builds a new ScheduleVehicleDbMappers (a partner service's restrictions and vehicles) on every get() call. */
public final class ScheduleVehicleDbMappersProvider implements Factory {
    @Override
    public final Object get() {
        return new ScheduleVehicleDbMappers(new ScheduleRestrictionDbMapper(), new VehicleDbMapper());
    }
}
