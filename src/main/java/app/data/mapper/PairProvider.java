/*
 * Creates an AddressMapper from a fresh AddressSanitizer and TwsBooleanMapper on every get() call,
 * taking no injected dependencies.
 */
package app.data.mapper;

import app.address.AddressSanitizer;
import app.tws.TwsBooleanMapper;

public final class PairProvider implements dagger.internal.Factory {

  @Override
  public final Object get() {
    AddressSanitizer constraint = new AddressSanitizer();
    TwsBooleanMapper booleanMapper = new TwsBooleanMapper();
    return new AddressMapper(constraint, booleanMapper);
  }
}
