/*
 * Chooses its product by the index fixed at construction. Index 0 makes an XmlConfig from
 * Resources and a new Persister. Every other index makes a LoyaltyServicesUiMapper from Resources
 * drawn from the same provider.
 */
package app.data.mapper;

import android.content.res.Resources;

import org.simpleframework.xml.core.Persister;

import app.loyalty.mapping.LoyaltyServicesUiMapper;

public final class IndexedProvider implements dagger.internal.Factory {

  public final int index;

  public final dagger.internal.Provider provider;

  public IndexedProvider(dagger.internal.Provider baseProvider, int i) {
    this.index = i;
    this.provider = baseProvider;
  }

  @Override
  public final Object get() {
    switch (this.index) {
      case 0:
      {
        // This branch needs provider to be a dagger.internal.InstanceFactory; any other type throws ClassCastException.
        Resources resources =
            (Resources) ((dagger.internal.InstanceFactory) this.provider).get();
        Persister persister = new Persister();
        return new XmlConfig(resources, persister);
      }
      default:
      {
        // Any dagger Provider works in this branch, because only case 0 casts the provider to
        // InstanceFactory.
        Resources resources = (Resources) this.provider.get();
        return new LoyaltyServicesUiMapper(resources);
      }
    }
  }
}
