package app.injection;

import app.log.Logger;
import app.service.BookingService;

public final class RepositoryFactory implements Vb.e_2 {
   public final fk.a_2<Logger> contextProvider;
   public final fk.a_2<BookingService> repositoryProvider;

   public RepositoryFactory(fk.a_2<Logger> contextProvider, fk.a_2<BookingService> repositoryProvider) {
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
