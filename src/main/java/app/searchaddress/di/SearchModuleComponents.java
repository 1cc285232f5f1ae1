/*
 * Plain holder for the nine providers that SearchAddressFactory reads when it builds a view model.
 * It does no work of its own, and every field is assigned once in the constructor.
 */
package app.searchaddress.di;

import loyalty.NetworkModule;

import app.feature.AnalyticsModule;
import location.GeoLocator;
import app.log.Logger;
import app.routing.RepositoryModule;
import app.vehicle.greenskin.FavoritesModule;
import app.logout.LocaleHolder;

public final class SearchModuleComponents {

    /**
     * The constructor receives searchProvider and historyProvider as raw javax.inject.Provider.
     * Only these two fields carry a type argument, so the factory reads them without a cast.
     */
    public final javax.inject.Provider<Logger> searchProvider;
    public final dagger.internal.Provider contextProvider;
    /**
     * navigator, addressRepository, locationProvider, favoritesProvider and analytics are concrete
     * module types. Their get results are cast by SearchAddressFactory.
     */
    public final RepositoryModule navigator;
    public final NetworkModule addressRepository;
    public final LocaleHolder locationProvider;
    public final javax.inject.Provider<GeoLocator> historyProvider;
    public final AnalyticsModule favoritesProvider;
    /**
     * The output of a ModuleProvider depends on its kind, and the factory expects a
     * UserAddressMapper from this one.
     */
    public final ModuleProvider modelProvider;
    public final FavoritesModule analytics;

    public SearchModuleComponents(javax.inject.Provider searchProvider, dagger.internal.Provider contextProvider,
            RepositoryModule navigator, NetworkModule addressRepository, LocaleHolder locationProvider,
            javax.inject.Provider historyProvider, AnalyticsModule favoritesProvider,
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
