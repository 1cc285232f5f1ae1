package app.data.mapper;

import app.log.Logger;

public final class ConfigProvider implements Vb.e_2 {

  public final fk.a_2<Logger> constraintProvider;

  public ConfigProvider(fk.a_2<Logger> provider) {
    this.constraintProvider = provider;
  }

  /**
   * Each call builds a new ScheduleRestrictionMapper around the current logger.
   */
  @Override
  public final Object get() {
    Logger logger = this.constraintProvider.get();
    return new ScheduleRestrictionMapper(logger);
  }
}
