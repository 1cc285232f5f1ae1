/*
 * Creates a new TripRequestRepository on each get() from a CityService, a MusicAlertStore and a
 * SessionService, one read from each stored provider in that order. The two javax.inject.Provider
 * parameters are raw and stored in typed fields unchecked, so a mismatched provider fails only
 * when get() reads it.
 */
package app.partner;

import app.preferences.MusicAlertStore;
import app.preferences.MusicAlertStoreProvider;
import app.service.CityService;
import app.service.SessionService;

public final class TripRequestFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<CityService> errorsProvider;
    /**
     * Supplies the MusicAlertStore that get() passes on as preferences.
     */
    public final MusicAlertStoreProvider tripProvider;
    public final javax.inject.Provider<SessionService> requestProvider;

    public TripRequestFactory(javax.inject.Provider cityServiceProvider, MusicAlertStoreProvider musicAlertStoreProvider, javax.inject.Provider requestProvider) {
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
