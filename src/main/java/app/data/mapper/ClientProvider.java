/*
 * Assembles a BookingDetailMapper on every get() call. It runs the initializer first, then gathers
 * the fixed ABO brand, a TaxiMapper from the storage provider, a LocationMapper from the reader
 * provider and a ConfigValue from the config provider. These are joined with newly created parser,
 * clock and flag helpers, the shared ServiceLevelMapper2 instance and fresh XML helpers.
 */
package app.data.mapper;

import app.booking.update.ConfigProvider;
import app.booking.update.ConfigValue;
import brand.AppBrand;
import app.clock.ClockHelper;
import startup.Initializer;
import app.parsing.ParserHelper;
import app.tws.TwsBooleanMapper;

import org.simpleframework.xml.core.Persister;

public final class ClientProvider implements dagger.internal.Factory {

  public final Initializer initializer;
  public final StorageProvider storageProvider;
  public final ReaderProvider readerProvider;
  public final ConfigProvider configProvider;

  public ClientProvider(
      Initializer initializer,
      StorageProvider storageManager,
      ReaderProvider readerManager,
      ConfigProvider configManager) {
    this.initializer = initializer;
    this.storageProvider = storageManager;
    this.readerProvider = readerManager;
    this.configProvider = configManager;
  }

  @Override
  public final Object get() {
    // Result unused; called for its side effects.
    this.initializer.get();
    AppBrand appBrand = AppBrand.ABO;
    // StorageProvider builds its own LocationMapper inside this TaxiMapper, so the LocationMapper
    // read on the next line is a separate instance.
    TaxiMapper taxiMapper = (TaxiMapper) this.storageProvider.get();
    LocationMapper locationMapper = (LocationMapper) this.readerProvider.get();
    ParserHelper parser = new ParserHelper();
    ClockHelper clock = new ClockHelper();
    IntFlagProvider intFlagProvider = new IntFlagProvider();
    ConfigValue configValue = (ConfigValue) this.configProvider.get();
    // Unlike the other helpers, the level mapper is one shared instance and is not created per
    // call.
    ServiceLevelMapper2 levelMapper = ServiceLevelMapper2.INSTANCE;
    Persister persister = new Persister();
    TwsBooleanMapper booleanMapper = new TwsBooleanMapper();
    return new BookingDetailMapper(
        appBrand,
        taxiMapper,
        locationMapper,
        parser,
        clock,
        intFlagProvider,
        configValue,
        levelMapper,
        persister,
        booleanMapper);
  }
}
