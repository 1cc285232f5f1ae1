package app.partner;

import app.service.CityFlowHolder;
import app.service.CityService;
import app.service.SessionService;
import app.service.UserAuthRepository;

public final class BookingSyncFactory implements Vb.e_2 {
    public final fk.a_2<CityService> bookingProvider;
    public final fk.a_2<SessionService> tripProvider;
    public final Vb.i_2 clockProvider;
    public final fk.a_2<UserAuthRepository> userProvider;
    public final fk.a_2<zk.H_2> dispatcherProvider;

    /**
     * The first parameter is stored in clockProvider and read as a CityFlowHolder. Parameter order
     * differs from field order, so the Vb.i_2 must be passed first.
     */
    public BookingSyncFactory(
            Vb.i_2 contextProvider,
            fk.a_2 cityServiceProvider,
            fk.a_2 sessionServiceProvider,
            fk.a_2 userAuthRepositoryProvider,
            fk.a_2 scopeProvider) {
        bookingProvider = cityServiceProvider;
        tripProvider = sessionServiceProvider;
        clockProvider = contextProvider;
        userProvider = userAuthRepositoryProvider;
        dispatcherProvider = scopeProvider;
    }

    @Override
    public final Object get() {
        CityService bookingService = bookingProvider.get();
        SessionService serviceLevelScheduler = tripProvider.get();
        // Throws ClassCastException if clockProvider yields something other than a CityFlowHolder.
        CityFlowHolder clock = (CityFlowHolder) clockProvider.get();
        UserAuthRepository userAuthRepository = userProvider.get();
        zk.H_2 coroutineScope = dispatcherProvider.get();
        return new BookingSyncer(bookingService, serviceLevelScheduler, clock, userAuthRepository, coroutineScope);
    }
}
