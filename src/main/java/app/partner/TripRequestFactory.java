package app.partner;

import app.preferences.MusicAlertStore;
import app.preferences.MusicAlertStoreProvider;
import app.service.CityService;
import app.service.SessionService;

/**
 * Builds a new TripRequestRepository per get(). errorsProvider holds the CityService provider,
 * tripProvider the MusicAlertStore provider and requestProvider the SessionService provider.
 */
public final class TripRequestFactory implements Vb.e_2 {
    public final fk.a_2<CityService> errorsProvider;
    public final MusicAlertStoreProvider tripProvider;
    public final fk.a_2<SessionService> requestProvider;

    public TripRequestFactory(fk.a_2 cityServiceProvider, MusicAlertStoreProvider musicAlertStoreProvider, fk.a_2 requestProvider) {
        this.errorsProvider = cityServiceProvider;
        this.tripProvider = musicAlertStoreProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public final Object get() {
        CityService cityService = errorsProvider.get();
        MusicAlertStore preferences = (MusicAlertStore) tripProvider.get();
        SessionService tripScheduler = requestProvider.get();
        return new TripRequestRepository(cityService, preferences, tripScheduler);
    }
}
