/*
 * Builds a TaxiMapper on each call from its own new LocationMapper, which wraps a new
 * FlagProvider, and a new TwsBooleanMapper.
 */
package app.data.mapper;

import app.tws.TwsBooleanMapper;

public final class StorageProvider implements dagger.internal.Factory {

  @Override
  public final Object get() {
    FlagProvider storageManager = new FlagProvider();
    TwsBooleanMapper mapper = new TwsBooleanMapper();
    return new TaxiMapper(new LocationMapper(storageManager), mapper);
  }
}
