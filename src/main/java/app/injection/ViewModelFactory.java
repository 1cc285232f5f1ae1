/*
 * Dagger factory that assembles an Address from six dependencies: a Logger, an AppBrand, a
 * UserAuthRepository, a BookingRepository, a PlacesService and a Dispatcher. get reads each
 * provider once per call, in constructor order, and returns a new Address every time.
 */
package app.injection;

import brand.AppBrand;
import database.Dispatcher;
import app.log.Logger;
import app.service.UserAuthRepository;
import app.service.BookingRepository;
import app.service.PlacesService;

public final class ViewModelFactory implements dagger.internal.Factory {
   public final javax.inject.Provider<Logger> contextProvider;
   public final dagger.internal.Provider settingsProvider;
   public final javax.inject.Provider<UserAuthRepository> modelProvider;
   public final javax.inject.Provider<BookingRepository> dataSourceProvider;
   public final javax.inject.Provider<PlacesService> useCaseProvider;
   public final dagger.internal.Provider dispatcherProvider;

   /**
    * Parameters are raw provider types, so the compiler does not check what they supply against
    * the typed fields they are stored in.
    */
   public ViewModelFactory(javax.inject.Provider contextProvider, dagger.internal.Provider settingsProvider, javax.inject.Provider modelProvider, javax.inject.Provider dataSourceProvider, javax.inject.Provider useCaseProvider, dagger.internal.Provider dispatcherProvider) {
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
      // settingsProvider and dispatcherProvider are untyped, so their results are cast here; a
      // provider that supplies another type throws ClassCastException at this point.
      AppBrand brand = (AppBrand)this.settingsProvider.get();
      UserAuthRepository accountDataSource = this.modelProvider.get();
      BookingRepository bookingRepository = this.dataSourceProvider.get();
      PlacesService placesService = this.useCaseProvider.get();
      Dispatcher dispatcher = (Dispatcher)this.dispatcherProvider.get();
      return new Address(logger, brand, accountDataSource, bookingRepository, placesService, dispatcher);
   }
}
