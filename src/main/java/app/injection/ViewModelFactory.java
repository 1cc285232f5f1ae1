package app.injection;

import brand.AppBrand;
import database.Dispatcher;
import app.log.Logger;
import app.service.AccountDataSource;
import app.service.BookingRepository;
import app.service.PlacesService;

public final class ViewModelFactory implements Vb.e_2 {
   public final fk.a_2<Logger> contextProvider;
   public final Vb.i_2 settingsProvider;
   public final fk.a_2<AccountDataSource> modelProvider;
   public final fk.a_2<BookingRepository> dataSourceProvider;
   public final fk.a_2<PlacesService> useCaseProvider;
   public final Vb.i_2 dispatcherProvider;

   /**
    * Raw parameters are stored into typed fields unchecked. A value of the wrong type fails only
    * as a ClassCastException when get() runs.
    */
   public ViewModelFactory(fk.a_2 contextProvider, Vb.i_2 settingsProvider, fk.a_2 modelProvider, fk.a_2 dataSourceProvider, fk.a_2 useCaseProvider, Vb.i_2 dispatcherProvider) {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
      this.modelProvider = modelProvider;
      this.dataSourceProvider = dataSourceProvider;
      this.useCaseProvider = useCaseProvider;
      this.dispatcherProvider = dispatcherProvider;
   }

   @Override
   public final Object get() {
      Logger logger = this.contextProvider.get();
      AppBrand brand = (AppBrand)this.settingsProvider.get();
      AccountDataSource accountDataSource = this.modelProvider.get();
      BookingRepository bookingRepository = this.dataSourceProvider.get();
      PlacesService placesService = this.useCaseProvider.get();
      Dispatcher dispatcher = (Dispatcher)this.dispatcherProvider.get();
      return new Address(logger, brand, accountDataSource, bookingRepository, placesService, dispatcher);
   }
}
