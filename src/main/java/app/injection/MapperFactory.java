package app.injection;

import app.log.Logger;
import app.service.AccountDataSource;
import app.service.TripRepository;

public final class MapperFactory implements Vb.e_2 {
   public final fk.a_2<Logger> contextProvider;
   public final fk.a_2<AccountDataSource> modelProvider;
   public final fk.a_2<TripRepository> mapperProvider;

   public MapperFactory(fk.a_2<Logger> contextProvider, fk.a_2<AccountDataSource> modelProvider, fk.a_2<TripRepository> mapperProvider) {
      this.contextProvider = contextProvider;
      this.modelProvider = modelProvider;
      this.mapperProvider = mapperProvider;
   }

   /**
    * Each call builds a new TaxiAdaptationUseCase from the logger, account data source and trip
    * repository. They are fetched in that order, which matches the constructor's argument order.
    */
   @Override
   public final Object get() {
      Logger logger = this.contextProvider.get();
      AccountDataSource accountDataSource = this.modelProvider.get();
      TripRepository tripRepository = this.mapperProvider.get();
      return new TaxiAdaptationUseCase(logger, accountDataSource, tripRepository);
   }
}
