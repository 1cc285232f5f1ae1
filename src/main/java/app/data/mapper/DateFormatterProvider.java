/*
 * Produces a BffConfigMapper around the value returned by the injected
 * IsoDateTimeFormatterFactory. The cast requires that factory to yield a java.time
 * DateTimeFormatter, or get() throws ClassCastException.
 */
package app.data.mapper;

import app.injection3.IsoDateTimeFormatterFactory;

import java.time.format.DateTimeFormatter;

public final class DateFormatterProvider implements dagger.internal.Factory {

  public final IsoDateTimeFormatterFactory formatterProvider;

  public DateFormatterProvider(IsoDateTimeFormatterFactory dateTimeFormatterManager) {
    this.formatterProvider = dateTimeFormatterManager;
  }

  @Override
  public final Object get() {
    DateTimeFormatter dateTimeFormatter =
        (DateTimeFormatter) this.formatterProvider.get();
    return new BffConfigMapper(dateTimeFormatter);
  }
}
