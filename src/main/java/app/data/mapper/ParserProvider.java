/*
 * Wraps a new TwsBooleanMapper in a new TwsBooleanHolder on every get() call.
 */
package app.data.mapper;

import app.tws.TwsBooleanMapper;

public final class ParserProvider implements dagger.internal.Factory {

  @Override
  public final Object get() {
    TwsBooleanMapper booleanMapper = new TwsBooleanMapper();
    return new TwsBooleanHolder(booleanMapper);
  }
}
