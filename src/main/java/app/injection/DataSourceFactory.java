package app.injection;

import app.log.Logger;
import app.service.BookingService;

public final class DataSourceFactory implements Vb.e_2 {
   public final fk.a_2<Logger> contextProvider;
   public final fk.a_2<BookingService> repositoryProvider;

   public DataSourceFactory(fk.a_2<Logger> contextProvider, fk.a_2<BookingService> repositoryProvider) {
      this.contextProvider = contextProvider;
      this.repositoryProvider = repositoryProvider;
   }

   /**
    * Returns a new TaxiSearchUseCase per call, built from a freshly fetched Logger and
    * BookingService. RepositoryFactory takes the same inputs but returns a different type.
    */
   @Override
   public final Object get() {
      Logger logger = this.contextProvider.get();
      BookingService bookingService = this.repositoryProvider.get();
      return new TaxiSearchUseCase(logger, bookingService);
   }
}
