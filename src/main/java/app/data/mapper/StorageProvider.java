package app.data.mapper;

import app.tws.TwsBooleanMapper;

public final class StorageProvider implements Vb.e_2 {

  /**
   * Each TaxiMapper gets its own new FlagProvider and boolean mapper.
   */
  @Override
  public final Object get() {
    FlagProvider storageManager = new FlagProvider();
    TwsBooleanMapper mapper = new TwsBooleanMapper();
    return new TaxiMapper(storageManager, mapper);
  }
}
