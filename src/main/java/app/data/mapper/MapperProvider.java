/*
 * Builds a ServiceLevelMapper from a new AvailabilityMapper, new MappingDefaults and the single
 * shared ServiceLevelMapper2 instance, with no injected inputs.
 */
package app.data.mapper;

public final class MapperProvider implements dagger.internal.Factory {

  @Override
  public final Object get() {
    AvailabilityMapper availabilityMapper = new AvailabilityMapper();
    ServiceLevelMapper2 levelMapper = ServiceLevelMapper2.INSTANCE;
    MappingDefaults defaults = new MappingDefaults();
    return new ServiceLevelMapper(availabilityMapper, levelMapper, defaults);
  }
}
