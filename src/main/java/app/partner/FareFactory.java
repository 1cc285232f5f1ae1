/*
 * Creates a new FareHandler on each get() from a CityService, a BookingUpdater, an AddressSource,
 * a UserAuthRepository and a coroutine scope. Each is read once from its stored provider, in the
 * order FareHandler's constructor takes them. The BookingUpdater and AddressSource providers
 * return untyped results, so get() casts them. The other three come through generic
 * javax.inject.Provider fields.
 */
package app.partner;

import app.account.BookingUpdater;
import app.account.BookingUpdaterProvider;
import app.service.AddressSource;
import app.service.CityService;
import app.service.UserAuthRepository;

public final class FareFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<CityService> cityServiceProvider;
    public final BookingUpdaterProvider bookingUpdaterProvider;
    public final AddressSourceProvider addressSourceProvider;
    public final javax.inject.Provider<UserAuthRepository> userAuthRepositoryProvider;
    public final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> scopeProvider;

    /**
     * The raw javax.inject.Provider parameters go into typed fields unchecked. A provider of the
     * wrong type fails only later, with a ClassCastException in get().
     */
    public FareFactory(
            javax.inject.Provider cityServiceProvider,
            BookingUpdaterProvider bookingUpdaterProvider,
            AddressSourceProvider addressSourceProvider,
            javax.inject.Provider userAuthRepositoryProvider,
            javax.inject.Provider scopeProvider) {
        this.cityServiceProvider = cityServiceProvider;
        this.bookingUpdaterProvider = bookingUpdaterProvider;
        this.addressSourceProvider = addressSourceProvider;
        this.userAuthRepositoryProvider = userAuthRepositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object get() {
        CityService cityService = cityServiceProvider.get();
        BookingUpdater bookingUpdater = (BookingUpdater) bookingUpdaterProvider.get();
        AddressSource addressSource = (AddressSource) addressSourceProvider.get();
        UserAuthRepository userAuthRepository = userAuthRepositoryProvider.get();
        kotlinx.coroutines.CoroutineScope coroutineScope = scopeProvider.get();
        return new FareHandler(cityService, bookingUpdater, addressSource, userAuthRepository, coroutineScope);
    }
}
