/*
 * Supplies a new HomeFragment on each get call. It is assembled from two view model factories held
 * in InstanceFactory holders, five other providers and two values stored at construction. The
 * constructor only stores its arguments, and the holders and the five providers are queried inside
 * get, so their results are decided per call. Two collaborators come from Default singletons
 * rather than from injection. The change-account handler and the POI provider are passed to the
 * fragment exactly as stored.
 */
package fr.quarevan.app.ui.module.home;

import addresssearch.SearchAddressResultViewModelProvider;
import app.analytics3.Tracker;
import androidx.fragment.app.C_2;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import changeaccount.ChangeAccountHandler;
import homecontent.HomeContentViewModel;
import location.GeoLocator;
import app.log.Logger;
import app.provider2.ProviderFactory;
import app.di.poi.PoiProvider;
import app.review2.ReviewLauncher;
import review.ReviewLauncherProvider;

public final class HomeFragmentProvider implements Provider {
    public final ChangeAccountHandler homeDependencies;
    public final InstanceFactory presenterFactoryProvider;
    public final InstanceFactory mapPresenterFactoryProvider;
    public final PoiProvider navigator;
    /**
     * By the types they yield: sessionProvider gives the GeoLocator, configProvider the Logger,
     * analyticsProvider the ReviewLauncher and bookingProvider the Tracker.
     */
    public final Provider<GeoLocator> sessionProvider;
    public final Provider<Logger> configProvider;
    /**
     * A raw provider whose result get casts to C_2, so a value of a different type fails there
     * with ClassCastException.
     */
    public final Provider fragmentManagerProvider;
    public final ReviewLauncherProvider analyticsProvider;
    public final Provider<Tracker> bookingProvider;

    /**
     * Raw Provider parameters are assigned to typed fields through an unchecked conversion. A
     * wrong element type is therefore not caught here and only fails when get reads and uses the
     * value.
     */
    public HomeFragmentProvider(ChangeAccountHandler homeDependencies, InstanceFactory presenterFactoryProvider, InstanceFactory mapPresenterFactoryProvider, PoiProvider navigator, Provider sessionProvider, Provider configProvider, Provider fragmentManagerProvider, ReviewLauncherProvider analyticsProvider, Provider bookingProvider) {
        this.homeDependencies = homeDependencies;
        this.presenterFactoryProvider = presenterFactoryProvider;
        this.mapPresenterFactoryProvider = mapPresenterFactoryProvider;
        this.navigator = navigator;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.bookingProvider = bookingProvider;
    }

    /**
     * The two InstanceFactory values are read at call time. A holder whose value is not of the cast
     * type fails here with ClassCastException.
     */
    @Override
    public final Object get() {
        HomeViewModel.Factory homeViewModelFactory = (HomeViewModel.Factory)this.presenterFactoryProvider.get();
        HomeContentViewModel.Factory homeContentFactory = (HomeContentViewModel.Factory)this.mapPresenterFactoryProvider.get();
        GeoLocator geoLocator = this.sessionProvider.get();
        Logger logger = this.configProvider.get();
        C_2 fragmentFactory = (C_2)this.fragmentManagerProvider.get();
        ReviewLauncher reviewLauncher = (ReviewLauncher)this.analyticsProvider.get();
        Tracker tracker = this.bookingProvider.get();
        // Reading the companion makes sure HomeFragment is initialized first.
        Object companionObject = HomeFragment.Companion;
        // Both Default singletons are the same objects for every fragment this provider creates,
        // unlike the per-call values above.
        ProviderFactory companion = ProviderFactory.Default.INSTANCE;
        SearchAddressResultViewModelProvider searchAddressResultProvider = SearchAddressResultViewModelProvider.Default.INSTANCE;
        return new HomeFragment(this.homeDependencies, homeViewModelFactory, homeContentFactory, searchAddressResultProvider, this.navigator, companion, geoLocator, logger, fragmentFactory, reviewLauncher, tracker);
    }
}
