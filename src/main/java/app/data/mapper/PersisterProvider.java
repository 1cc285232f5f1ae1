/*
 * Returns a new SerializerHolder around a fresh XML Persister each time get() is called.
 */
package app.data.mapper;

import org.simpleframework.xml.core.Persister;
import dagger.internal.Factory;

public final class PersisterProvider implements Factory {

  @Override
  public final Object get() {
    Persister persister = new Persister();
    return new SerializerHolder(persister);
  }
}
