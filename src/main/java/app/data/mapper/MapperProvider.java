package app.data.mapper;

public final class MapperProvider implements Vb.e_2 {

  /**
   * All three collaborators are created fresh per call; nothing is injected.
   */
  @Override
  public final Object get() {
    AvailabilityMapperKt availabilityMapper = new AvailabilityMapperKt();
    ServiceLevelMapper2 levelMapper = new ServiceLevelMapper2();
    MappingDefaults defaults = new MappingDefaults();
    return new ServiceLevelMapper(availabilityMapper, levelMapper, defaults);
  }
}
