package app.searchaddress.di;

import loyalty.NetworkModule;

import app.feature.AnalyticsModule;
import location.GeoLocator;
import app.log.Logger;
import app.routing.RepositoryModule;
import app.vehicle.greenskin.FavoritesModule;
import app.logout.LocaleHolder;

/**
 * Providers read by SearchAddressFactory on each create: searchProvider gives the Logger,
 * contextProvider the AppBrand, navigator the AddressSearchResponse, addressRepository the
 * AddressSearchModels, locationProvider the GetCurrentUserUseCase, historyProvider the GeoLocator,
 * favoritesProvider IsWaitingOptionEnabled, modelProvider the UserAddressMapper, analytics
 * GreenSkinTitles.
 */
public final class SearchModuleComponents {

    public final fk.a_2<Logger> searchProvider;
    public final Vb.i_2 contextProvider;
    public final RepositoryModule navigator;
    public final NetworkModule addressRepository;
    public final LocaleHolder locationProvider;
    public final fk.a_2<GeoLocator> historyProvider;
    public final AnalyticsModule favoritesProvider;
    public final ModuleProvider modelProvider;
    public final FavoritesModule analytics;

    public SearchModuleComponents(fk.a_2 searchProvider, Vb.i_2 contextProvider,
            RepositoryModule navigator, NetworkModule addressRepository, LocaleHolder locationProvider,
            fk.a_2 historyProvider, AnalyticsModule favoritesProvider,
            ModuleProvider modelProvider, FavoritesModule analytics) {
        this.searchProvider = searchProvider;
        this.contextProvider = contextProvider;
        this.navigator = navigator;
        this.addressRepository = addressRepository;
        this.locationProvider = locationProvider;
        this.historyProvider = historyProvider;
        this.favoritesProvider = favoritesProvider;
        this.modelProvider = modelProvider;
        this.analytics = analytics;
    }
}
