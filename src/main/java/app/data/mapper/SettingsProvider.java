/*
 * Builds a BookingRequestMapper on every get() call. It runs the initializer first, then gathers
 * the fixed ABO brand, a TitleFormatter from the dispatcher provider, a new DiscountCodeMapperKt,
 * a ConfigValue from the config provider, two boolean flags, and fresh Persister and
 * TwsBooleanMapper instances. These are passed to the constructor in that order.
 */
package app.data.mapper;

import app.booking.update.ConfigProvider;
import app.booking.update.ConfigValue;
import brand.AppBrand;
import app.datadog.ServiceFactory;
import dalritro.DispatcherProvider;
import app.init.Initializer;
import app.injection3.DebugEnabledFlagFactory;
import app.text.TitleFormatter;
import app.tws.TwsBooleanMapper;

import org.simpleframework.xml.core.Persister;

public final class SettingsProvider implements dagger.internal.Factory {

  public final Initializer initializer;
  public final DispatcherProvider remoteDataSource;
  public final ConfigProvider remotePositionDataSource;
  public final ServiceFactory managerProvider;
  public final DebugEnabledFlagFactory configProvider;

  public SettingsProvider(
      Initializer initializer,
      DispatcherProvider dispatcherProvider,
      ConfigProvider configProvider,
      ServiceFactory serviceFactory,
      DebugEnabledFlagFactory debugEnabledFlagFactory) {
    this.initializer = initializer;
    this.remoteDataSource = dispatcherProvider;
    this.remotePositionDataSource = configProvider;
    this.managerProvider = serviceFactory;
    this.configProvider = debugEnabledFlagFactory;
  }

  @Override
  public final Object get() {
    // Result unused; called for its side effects.
    this.initializer.get();
    AppBrand appBrand = AppBrand.ABO;
    TitleFormatter titleFormatter = (TitleFormatter) this.remoteDataSource.get();
    DiscountCodeMapperKt mapper = new DiscountCodeMapperKt();
    ConfigValue configValue = (ConfigValue) this.remotePositionDataSource.get();
    // The results of the service factory here and of the debug flag factory below are discarded;
    // only the calls themselves take place.
    this.managerProvider.get();
    // Both flags are unboxed from Boolean.TRUE, so firstFlag and secondFlag are always true,
    // whatever the two factories return.
    Boolean flag = Boolean.TRUE;
    boolean firstFlag = flag;
    this.configProvider.get();
    boolean secondFlag = flag;
    Persister persister = new Persister();
    TwsBooleanMapper parser = new TwsBooleanMapper();
    return new BookingRequestMapper(
        appBrand,
        titleFormatter,
        mapper,
        configValue,
        firstFlag,
        secondFlag,
        persister,
        parser);
  }
}
