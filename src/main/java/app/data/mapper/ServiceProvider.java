/*
 * Selects its product by the index given at construction. Index 0 builds a UserBuilderImpl from a
 * new CreditCardTypeMapper and the shared ServiceLevelMapper2. Any other index wraps the Didomi
 * instance from DidomiProvider's holder singleton in a ConsentProvider.
 */
package app.data.mapper;

import app.consent.ConsentProvider;
import app.injection3.DidomiProvider;

import io.didomi.sdk.Didomi;

public final class ServiceProvider implements dagger.internal.Factory {

  public final int index;

  public ServiceProvider(int i) {
    this.index = i;
  }

  @Override
  public final Object get() {
    switch (this.index) {
      case 0:
      {
        CreditCardTypeMapper creditCardTypeMapper = new CreditCardTypeMapper();
        ServiceLevelMapper2 serviceLevelMapper2 = ServiceLevelMapper2.INSTANCE;
        return new UserBuilderImpl(creditCardTypeMapper, serviceLevelMapper2);
      }
      default:
      {
        final DidomiProvider instance =
            DidomiProvider.Holder.INSTANCE;
        Didomi didomi = (Didomi) instance.get();
        return new ConsentProvider(didomi);
      }
    }
  }
}
