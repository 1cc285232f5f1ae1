/*
 * Creates a new MapRepository on each get() from six inputs: a CityService, a UserAuthRepository,
 * a CityRepository, a RideHistoryService, a PartnerProvider and AppPreferences. Each stored source
 * is read once, in that order. The constructor does nothing but store the six sources, so none of
 * them is resolved until the first get().
 */
package app.partner;

import app.account.PartnerProvider;
import app.account.PartnerProviderHolder;
import app.history.RideHistoryService;
import app.options.AppPreferences;
import app.service.CityRepository;
import app.service.CityService;
import app.service.UserAuthRepository;

/**
 * Builds a new MapRepository per get(). Four inputs come through raw javax.inject.Provider providers and are
 * type-checked only when read.
 */
public final class MapFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<CityService> cityServiceProvider;
    public final javax.inject.Provider<UserAuthRepository> userAuthRepositoryProvider;
    public final javax.inject.Provider<CityRepository> cityRepositoryProvider;
    public final javax.inject.Provider<RideHistoryService> rideHistoryServiceProvider;
    /**
     * Its result is cast to PartnerProvider in get().
     */
    public final PartnerProviderHolder partnerProvider;
    /**
     * An untyped dagger.internal.Provider whose result is cast to AppPreferences. Another type
     * fails with ClassCastException when get() reaches that cast.
     */
    public final dagger.internal.Provider appPreferencesProvider;

    public MapFactory(
            javax.inject.Provider cityServiceProvider,
            javax.inject.Provider userAuthRepositoryProvider,
            javax.inject.Provider cityRepositoryProvider,
            javax.inject.Provider rideHistoryServiceProvider,
            PartnerProviderHolder partnerProvider,
            dagger.internal.Provider appPreferencesProvider) {
        this.cityServiceProvider = cityServiceProvider;
        this.userAuthRepositoryProvider = userAuthRepositoryProvider;
        this.cityRepositoryProvider = cityRepositoryProvider;
        this.rideHistoryServiceProvider = rideHistoryServiceProvider;
        this.partnerProvider = partnerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public final Object get() {
        CityService bookingService = cityServiceProvider.get();
        UserAuthRepository userAuthRepository = userAuthRepositoryProvider.get();
        CityRepository cityRepository = cityRepositoryProvider.get();
        RideHistoryService rideHistoryService = rideHistoryServiceProvider.get();
        // These last two sources are not javax.inject.Provider fields and return untyped results,
        // which is why these two lines need casts.
        PartnerProvider partner = (PartnerProvider) partnerProvider.get();
        AppPreferences appPreferences = (AppPreferences) appPreferencesProvider.get();
        // The arguments are positional and follow MapRepository's constructor order.
        return new MapRepository(bookingService, userAuthRepository, cityRepository, rideHistoryService, partner, appPreferences);
    }
}
