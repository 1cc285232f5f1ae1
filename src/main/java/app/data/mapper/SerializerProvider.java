/*
 * Produces the same result as PersisterProvider: a new SerializerHolder wrapping a new Persister
 * on each call.
 */
package app.data.mapper;

import org.simpleframework.xml.core.Persister;
import dagger.internal.Factory;

public final class SerializerProvider implements Factory {

  @Override
  public final Object get() {
    Persister persister = new Persister();
    return new SerializerHolder(persister);
  }
}
