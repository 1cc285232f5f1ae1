/*
 * Dagger factory producing TaxiAdaptationUseCase: get pulls a Logger, a UserAuthRepository and a
 * TripRepository from their providers and passes them to the constructor in that order.
 */
package app.injection;

import app.log.Logger;
import app.service.UserAuthRepository;
import app.service.TripRepository;

public final class MapperFactory implements dagger.internal.Factory {
   public final javax.inject.Provider<Logger> contextProvider;
   public final javax.inject.Provider<UserAuthRepository> modelProvider;
   public final javax.inject.Provider<TripRepository> mapperProvider;

   public MapperFactory(javax.inject.Provider<Logger> contextProvider, javax.inject.Provider<UserAuthRepository> modelProvider, javax.inject.Provider<TripRepository> mapperProvider) {
      this.contextProvider = contextProvider;
      this.modelProvider = modelProvider;
      this.mapperProvider = mapperProvider;
   }

   /**
    * No caching here: every call creates a new use case, and whether the dependencies are shared
    * depends on how their providers are scoped.
    */
   @Override
   public final Object get() {
      Logger logger = this.contextProvider.get();
      UserAuthRepository accountDataSource = this.modelProvider.get();
      TripRepository tripRepository = this.mapperProvider.get();
      return new TaxiAdaptationUseCase(logger, accountDataSource, tripRepository);
   }
}
