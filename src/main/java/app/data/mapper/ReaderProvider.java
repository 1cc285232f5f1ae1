/*
 * Creates a LocationMapper over a new FlagProvider on every get() call.
 */
package app.data.mapper;

public final class ReaderProvider implements dagger.internal.Factory {

  @Override
  public final Object get() {
    FlagProvider storageManager = new FlagProvider();
    return new LocationMapper(storageManager);
  }
}
