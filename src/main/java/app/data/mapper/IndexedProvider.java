package app.data.mapper;

import android.content.res.Resources;

import org.simpleframework.xml.core.Persister;

import app.loyalty.mapping.LoyaltyServicesUiMapper;

public final class IndexedProvider implements Vb.e_2 {

  public final int index;

  public final Vb.i_2 provider;

  public IndexedProvider(Vb.i_2 baseProvider, int i) {
    this.index = i;
    this.provider = baseProvider;
  }

  @Override
  public final Object get() {
    // Index 0 builds an XmlConfig. Any other value, negative included, builds a
    // LoyaltyServicesUiMapper.
    switch (this.index) {
      case 0:
      {
        // This branch needs provider to be a Vb.f_2; any other type throws ClassCastException.
        Resources resources =
            (Resources) ((Vb.f_2) this.provider).b;
        Persister persister = new Persister();
        return new XmlConfig(resources, persister);
      }
      default:
      {
        Resources resources = (Resources) this.provider.get();
        return new LoyaltyServicesUiMapper(resources);
      }
    }
  }
}
