package app.partner;

import app.account.PartnerProvider;
import app.account.PartnerProviderHolder;
import app.history.RideHistoryService;
import app.options.AppPreferences;
import app.service.CityRepository;
import app.service.CityService;
import app.service.UserAuthRepository;

/**
 * Builds a new MapRepository per get(). Four inputs come through raw fk.a_2 providers and are
 * type-checked only when read.
 */
public final class MapFactory implements Vb.e_2 {
    public final fk.a_2<CityService> cityServiceProvider;
    public final fk.a_2<UserAuthRepository> userAuthRepositoryProvider;
    public final fk.a_2<CityRepository> cityRepositoryProvider;
    public final fk.a_2<RideHistoryService> rideHistoryServiceProvider;
    public final PartnerProviderHolder partnerProvider;
    public final Vb.i_2 appPreferencesProvider;

    public MapFactory(
            fk.a_2 cityServiceProvider,
            fk.a_2 userAuthRepositoryProvider,
            fk.a_2 cityRepositoryProvider,
            fk.a_2 rideHistoryServiceProvider,
            PartnerProviderHolder partnerProvider,
            Vb.i_2 appPreferencesProvider) {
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
        // PartnerProvider and AppPreferences are cast from their holders. A different type throws
        // ClassCastException here, after the four earlier providers have already been called.
        PartnerProvider partner = (PartnerProvider) partnerProvider.get();
        AppPreferences appPreferences = (AppPreferences) appPreferencesProvider.get();
        return new MapRepository(bookingService, userAuthRepository, cityRepository, rideHistoryService, partner, appPreferences);
    }
}
