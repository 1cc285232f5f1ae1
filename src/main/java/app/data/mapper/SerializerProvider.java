package app.data.mapper;

import org.simpleframework.xml.core.Persister;

public final class SerializerProvider implements Vb.e_2 {

  @Override
  public final Object get() {
    Persister persister = new Persister();
    return new SerializerHolder(persister);
  }
}
