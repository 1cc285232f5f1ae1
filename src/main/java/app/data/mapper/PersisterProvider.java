package app.data.mapper;

import org.simpleframework.xml.core.Persister;

public final class PersisterProvider implements Vb.e_2 {

  /**
   * A new Persister is created for every holder; none is shared.
   */
  @Override
  public final Object get() {
    Persister persister = new Persister();
    return new XmlSerializerHolder(persister);
  }
}
