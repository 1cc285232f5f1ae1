/*
 * Dagger factory that builds a TaxiSearchUseCase from a Logger and a BookingService. Each get call
 * reads both providers afresh and returns a new instance, so nothing is cached here.
 */
package app.injection;

import app.log.Logger;
import app.service.BookingService;

public final class DataSourceFactory implements dagger.internal.Factory {
   public final javax.inject.Provider<Logger> contextProvider;
   public final javax.inject.Provider<BookingService> repositoryProvider;

   public DataSourceFactory(javax.inject.Provider<Logger> contextProvider, javax.inject.Provider<BookingService> repositoryProvider) {
      this.contextProvider = contextProvider;
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public final Object get() {
      Logger logger = this.contextProvider.get();
      BookingService bookingService = this.repositoryProvider.get();
      return new TaxiSearchUseCase(logger, bookingService);
   }
}
