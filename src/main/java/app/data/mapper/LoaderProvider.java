/*
 * Builds a UserAddressMapper on every get() call with no injected inputs. Each call creates its
 * own Persister, AddressSanitizer and TwsBooleanMapper, so no instances are shared between
 * results.
 */
package app.data.mapper;

import app.address.AddressSanitizer;
import app.tws.TwsBooleanMapper;

import org.simpleframework.xml.core.Persister;

public final class LoaderProvider implements dagger.internal.Factory {

  @Override
  public final Object get() {
    Persister persister = new Persister();
    AddressSanitizer password = new AddressSanitizer();
    FlagSupplier flagManager = new FlagSupplier();
    TwsBooleanMapper booleanMapper = new TwsBooleanMapper();
    return new UserAddressMapper(persister, password, booleanMapper);
  }
}
