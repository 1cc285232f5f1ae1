package app.partner;

import app.account.BookingUpdater;
import app.account.BookingUpdaterProvider;
import app.service.AddressSource;
import app.service.CityService;
import app.service.UserAuthRepository;

/**
 * Builds a new FareHandler per get(). Each of the five providers is asked once per build.
 */
public final class FareFactory implements Vb.e_2 {
    public final fk.a_2<CityService> cityServiceProvider;
    public final BookingUpdaterProvider bookingUpdaterProvider;
    public final AddressSourceProvider addressSourceProvider;
    public final fk.a_2<UserAuthRepository> userAuthRepositoryProvider;
    public final fk.a_2<zk.H_2> scopeProvider;

    public FareFactory(
            fk.a_2 cityServiceProvider,
            BookingUpdaterProvider bookingUpdaterProvider,
            AddressSourceProvider addressSourceProvider,
            fk.a_2 userAuthRepositoryProvider,
            fk.a_2 scopeProvider) {
        this.cityServiceProvider = cityServiceProvider;
        this.bookingUpdaterProvider = bookingUpdaterProvider;
        this.addressSourceProvider = addressSourceProvider;
        this.userAuthRepositoryProvider = userAuthRepositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object get() {
        CityService cityService = cityServiceProvider.get();
        // The BookingUpdater and AddressSource casts throw ClassCastException if their providers
        // return other types.
        BookingUpdater bookingUpdater = (BookingUpdater) bookingUpdaterProvider.get();
        AddressSource addressSource = (AddressSource) addressSourceProvider.get();
        UserAuthRepository userAuthRepository = userAuthRepositoryProvider.get();
        // The coroutine scope is read from scopeProvider on each build, so whether handlers share
        // it depends on that provider.
        zk.H_2 coroutineScope = scopeProvider.get();
        return new FareHandler(cityService, bookingUpdater, addressSource, userAuthRepository, coroutineScope);
    }
}
