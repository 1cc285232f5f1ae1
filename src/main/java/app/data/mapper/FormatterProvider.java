/*
 * Builds a LoyaltyLoader on every get() call from four inputs: a Logger and a BaseUrlHolder taken
 * from their providers, a new PlaceholderMapper, and a DateTimeFormatter from the
 * IsoDateTimeFormatterFactory.
 */
package app.data.mapper;

import app.network.BaseUrlHolder;
import app.injection3.IsoDateTimeFormatterFactory;
import app.log.Logger;

import java.time.format.DateTimeFormatter;

public final class FormatterProvider implements dagger.internal.Factory {

  public final javax.inject.Provider<Logger> constraintProvider;
  public final javax.inject.Provider<BaseUrlHolder> repositoryProvider;
  /**
   * This is the same factory type that DateFormatterProvider uses, so both mappers obtain their
   * formatter in the same way.
   */
  public final IsoDateTimeFormatterFactory formatterProvider;

  public FormatterProvider(
      javax.inject.Provider<Logger> provider,
      javax.inject.Provider<BaseUrlHolder> provider2,
      IsoDateTimeFormatterFactory formatterManager) {
    this.constraintProvider = provider;
    this.repositoryProvider = provider2;
    this.formatterProvider = formatterManager;
  }

  @Override
  public final Object get() {
    Logger logger = this.constraintProvider.get();
    BaseUrlHolder baseUrlHolder = this.repositoryProvider.get();
    PlaceholderMapper mapper = new PlaceholderMapper();
    // The factory result is untyped, so this cast is what binds it to DateTimeFormatter; a
    // different type fails here with ClassCastException.
    DateTimeFormatter dateTimeFormatter =
        (DateTimeFormatter) this.formatterProvider.get();
    return new LoyaltyLoader(logger, baseUrlHolder, mapper, dateTimeFormatter);
  }
}
