/*
 * Creates a new ScheduleRestrictionMapper on each get() call, passing it the Logger that the
 * injected provider returns at that moment.
 */
package app.data.mapper;

import app.log.Logger;

public final class ConfigProvider implements dagger.internal.Factory {

  public final javax.inject.Provider<Logger> constraintProvider;

  public ConfigProvider(javax.inject.Provider<Logger> provider) {
    this.constraintProvider = provider;
  }

  @Override
  public final Object get() {
    Logger logger = this.constraintProvider.get();
    return new ScheduleRestrictionMapper(logger);
  }
}
