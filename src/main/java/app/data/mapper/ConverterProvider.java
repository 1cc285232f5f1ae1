/*
 * Builds a MeetingPointFactory from a new AddressSanitizer, a new PoiTypeMapper and the
 * TwsBooleanHolder made by ParserProvider, which wraps its own new TwsBooleanMapper.
 */
package app.data.mapper;

import app.address.AddressSanitizer;

public final class ConverterProvider implements dagger.internal.Factory {

  public final ParserProvider managerProvider;

  public ConverterProvider(ParserProvider parserProvider) {
    this.managerProvider = parserProvider;
  }

  @Override
  public final Object get() {
    AddressSanitizer constraint = new AddressSanitizer();
    TwsBooleanHolder value = (TwsBooleanHolder) this.managerProvider.get();
    PoiTypeMapper typeMapper = new PoiTypeMapper();
    return new MeetingPointFactory(constraint, value, typeMapper);
  }
}
