package app.di.providers2;

import app.log.Logger;
import app.service.ChatRepository;
import app.service.UserAuthRepository;

import app.usecases.LogoutUseCase;

/**
 * Mode picks the product: 0 gives PoiByIdUseCase, 1 gives LogoutUseCase, anything else gives
 * LocalizedStrings.
 */
public final class MultiProviderFactory implements Vb.e_2 {
  public final int mode;
  public final fk.a_2 appFactory;
  public final fk.a_2 resourcesFactory;

  public MultiProviderFactory(fk.a_2 first, fk.a_2 second, int mode) {
    this.mode = mode;
    this.appFactory = first;
    this.resourcesFactory = second;
  }

  @Override
  public final Object get() {
    switch(mode){
      case 0: {
        Logger logger = (Logger) this.appFactory.get();
        ChatRepository authManager = (ChatRepository) this.resourcesFactory.get();
        return new PoiByIdUseCase(logger, authManager);
      }
       case 1: {
         Logger logger = (Logger) this.appFactory.get();
         UserAuthRepository authManager = (UserAuthRepository) this.resourcesFactory.get();
         return new LogoutUseCase(logger, authManager);
      }
      // Here both providers are cast to Vb.i_2, so for these modes they must be of that type.
      default: {
        brand.AppBrand brand = (brand.AppBrand) ((Vb.i_2)appFactory).get();
        android.content.res.Resources resources = (android.content.res.Resources) ((Vb.i_2)resourcesFactory).get();
        return new app.strings.LocalizedStrings(brand, resources);
      }
    }
  }
}
