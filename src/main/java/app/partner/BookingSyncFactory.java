/*
 * Creates a new BookingSyncer on each get() by reading one value from each of its five stored
 * providers. The values are passed on in the order BookingSyncer's constructor takes them. The
 * constructor does nothing beyond storing. The local variable types in get() show what each field
 * supplies; for example, tripProvider holds a SessionService provider.
 */
package app.partner;

import app.service.CityFlowHolder;
import app.service.CityService;
import app.service.SessionService;
import app.service.UserAuthRepository;

public final class BookingSyncFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<CityService> bookingProvider;
    public final javax.inject.Provider<SessionService> tripProvider;
    public final dagger.internal.Provider clockProvider;
    public final javax.inject.Provider<UserAuthRepository> userProvider;
    public final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> dispatcherProvider;

    /**
     * The first parameter is stored in clockProvider and read as a CityFlowHolder. Parameter order
     * differs from field order, so the dagger.internal.Provider must be passed first.
     */
    public BookingSyncFactory(
            dagger.internal.Provider contextProvider,
            javax.inject.Provider cityServiceProvider,
            javax.inject.Provider sessionServiceProvider,
            javax.inject.Provider userAuthRepositoryProvider,
            javax.inject.Provider scopeProvider) {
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
        // The dagger.internal.Provider result is checked only by this cast. Any other type throws
        // ClassCastException before a BookingSyncer is built.
        CityFlowHolder clock = (CityFlowHolder) clockProvider.get();
        UserAuthRepository userAuthRepository = userProvider.get();
        kotlinx.coroutines.CoroutineScope coroutineScope = dispatcherProvider.get();
        return new BookingSyncer(bookingService, serviceLevelScheduler, clock, userAuthRepository, coroutineScope);
    }
}
