/*
 * One Dagger factory serves three bindings, picked by mode: 0 builds a PoiByIdUseCase, 1 a
 * LogoutUseCase, and any other value a LocalizedStrings. The two providers are read differently
 * for each mode. The first supplies the logger or the brand, and the second the repository or the
 * Resources.
 */
package app.di.providers2;

import app.log.Logger;
import app.service.ChatRepository;
import app.service.UserAuthRepository;

import app.usecases.LogoutUseCase;

public final class MultiProviderFactory implements dagger.internal.Factory {
  public final int mode;
  public final javax.inject.Provider appFactory;
  public final javax.inject.Provider resourcesFactory;

  public MultiProviderFactory(javax.inject.Provider first, javax.inject.Provider second, int mode) {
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
       // Mode 1 uses the same logger source as mode 0, but the second provider must yield a
       // UserAuthRepository instead of a ChatRepository. A wrong type surfaces as a
       // ClassCastException at get time.
       case 1: {
         Logger logger = (Logger) this.appFactory.get();
         UserAuthRepository authManager = (UserAuthRepository) this.resourcesFactory.get();
         return new LogoutUseCase(logger, authManager);
      }
      // Here both providers are cast to dagger.internal.Provider, so for these modes they must be of that type.
      default: {
        brand.AppBrand brand = (brand.AppBrand) ((dagger.internal.Provider)appFactory).get();
        android.content.res.Resources resources = (android.content.res.Resources) ((dagger.internal.Provider)resourcesFactory).get();
        return new app.strings.LocalizedStrings(brand, resources);
      }
    }
  }
}
