/*
 * Creates a new RideHistory on each get() from seven values, each read once from the stored
 * providers. Field names do not follow the supplied types, so the field comments and the casts in
 * get() show which provider yields which repository.
 */
package app.partner;

import app.account.HzRepository;
import app.account.HzRepositoryProvider;
import app.account.UserAddressRepository;
import app.account.UserAddressRepositoryProvider;
import app.local.PlaceRepository;
import app.local.PlaceRepositoryProvider;
import app.service.TripRepository;
import app.local.TripRepositoryProvider;
import app.service.CityService;
import app.service.UserAuthRepository;
import tracing.Tracer;
import app.tracing.TracerProvider;

public final class RideHistoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<UserAuthRepository> userProvider;
    /**
     * Supplies the TripRepository passed as sessionManager.
     */
    public final TripRepositoryProvider requestProvider;
    /**
     * Supplies the UserAddressRepository passed as rideStore.
     */
    public final UserAddressRepositoryProvider rideProvider;
    /**
     * Supplies the HzRepository passed as statusHandler.
     */
    public final HzRepositoryProvider historyProvider;
    /**
     * Supplies the PlaceRepository.
     */
    public final PlaceRepositoryProvider statusProvider;
    /**
     * Supplies the CityService passed as bookingService.
     */
    public final javax.inject.Provider<CityService> cacheProvider;
    /**
     * Supplies the Tracer.
     */
    public final TracerProvider clientProvider;

    public RideHistoryFactory(
            javax.inject.Provider userAuthRepositoryProvider,
            TripRepositoryProvider sessionManagerFactory,
            UserAddressRepositoryProvider rideStoreProvider,
            HzRepositoryProvider hzRepositoryProvider,
            PlaceRepositoryProvider placeRepositoryProvider,
            javax.inject.Provider cityServiceProvider,
            TracerProvider tracerProvider) {
        userProvider = userAuthRepositoryProvider;
        requestProvider = sessionManagerFactory;
        rideProvider = rideStoreProvider;
        historyProvider = hzRepositoryProvider;
        statusProvider = placeRepositoryProvider;
        this.cacheProvider = cityServiceProvider;
        this.clientProvider = tracerProvider;
    }

    @Override
    public final Object get() {
        UserAuthRepository userAuthRepository = userProvider.get();
        TripRepository sessionManager = (TripRepository) requestProvider.get();
        UserAddressRepository rideStore = (UserAddressRepository) rideProvider.get();
        HzRepository statusHandler = (HzRepository) historyProvider.get();
        PlaceRepository placeRepository = (PlaceRepository) statusProvider.get();
        CityService bookingService = cacheProvider.get();
        // The Tracer is read inside the argument list. Java evaluates arguments left to right, so
        // it is still requested last, after the CityService. A failing cast there happens only
        // after all other providers have run.
        return new RideHistory(userAuthRepository, sessionManager, rideStore, statusHandler, placeRepository, bookingService, (Tracer) clientProvider.get());
    }
}
