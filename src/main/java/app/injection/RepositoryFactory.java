/*
 * Dagger factory for BookingsAction: get reads a Logger and a BookingService from their providers
 * and builds a new BookingsAction on each call, without keeping any instance.
 */
package app.injection;

import app.log.Logger;
import app.service.BookingService;

public final class RepositoryFactory implements dagger.internal.Factory {
   public final javax.inject.Provider<Logger> contextProvider;
   public final javax.inject.Provider<BookingService> repositoryProvider;

   public RepositoryFactory(javax.inject.Provider<Logger> contextProvider, javax.inject.Provider<BookingService> repositoryProvider) {
      this.contextProvider = contextProvider;
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public final Object get() {
      Logger logger = this.contextProvider.get();
      BookingService bookingService = this.repositoryProvider.get();
      return new BookingsAction(logger, bookingService);
   }
}
