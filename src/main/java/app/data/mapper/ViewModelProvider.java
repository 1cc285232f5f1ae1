/*
 * Each get() call yields a new ScheduleRestrictionMapper2 that wraps a freshly built
 * ScheduleRestrictionMapper from ConfigProvider and the Logger read from the injected provider.
 * The inner mapper draws its own Logger through ConfigProvider.
 */
package app.data.mapper;

import app.log.Logger;

public final class ViewModelProvider implements dagger.internal.Factory {

  public final ConfigProvider viewModelProvider;
  public final javax.inject.Provider<Logger> constraintProvider;

  public ViewModelProvider(
      ConfigProvider configProvider, javax.inject.Provider<Logger> provider) {
    this.viewModelProvider = configProvider;
    this.constraintProvider = provider;
  }

  @Override
  public final Object get() {
    ScheduleRestrictionMapper mapper =
        (ScheduleRestrictionMapper) this.viewModelProvider.get();
    Logger logger = this.constraintProvider.get();
    return new ScheduleRestrictionMapper2(mapper, logger);
  }
}
