package fr.quarevan.app.ui.module.home;

import addresssearch.SearchAddressResultViewModelProvider;
import app.analytics3.Tracker;
import androidx.fragment.app.C_2;
import binding.CachedProvider;
import binding.ContextHolder;
import binding.Provider;
import changeaccount.ChangeAccountHandler;
import homecontent.HomeContentViewModel;
import inject.InstanceProvider;
import location.GeoLocator;
import app.log.Logger;
import app.provider2.ProviderFactory;
import app.di.poi.PoiProvider;
import app.review2.ReviewLauncher;
import review.ReviewLauncherProvider;

/**
 * Supplies a new HomeFragment on every get(). homeDependencies and navigator are passed on as
 * held, so every fragment shares those two. Everything else is fetched again on each call.
 */
public final class HomeFragmentProvider implements Provider {
    public final ChangeAccountHandler homeDependencies;
    public final ContextHolder presenterFactoryProvider;
    public final ContextHolder mapPresenterFactoryProvider;
    public final PoiProvider navigator;
    public final InstanceProvider<GeoLocator> sessionProvider;
    public final InstanceProvider<Logger> configProvider;
    public final CachedProvider fragmentManagerProvider;
    public final ReviewLauncherProvider analyticsProvider;
    public final InstanceProvider<Tracker> bookingProvider;

    public HomeFragmentProvider(ChangeAccountHandler homeDependencies, ContextHolder presenterFactoryProvider, ContextHolder mapPresenterFactoryProvider, PoiProvider navigator, InstanceProvider sessionProvider, InstanceProvider configProvider, CachedProvider fragmentManagerProvider, ReviewLauncherProvider analyticsProvider, InstanceProvider bookingProvider) {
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
     * The two ContextHolder values are read at call time. A holder whose value is not of the cast
     * type fails here with ClassCastException.
     */
    @Override
    public final Object get() {
        HomeViewModel.Factory homeViewModelFactory = (HomeViewModel.Factory)this.presenterFactoryProvider.value;
        HomeContentViewModel.Factory homeContentFactory = (HomeContentViewModel.Factory)this.mapPresenterFactoryProvider.value;
        GeoLocator geoLocator = this.sessionProvider.get();
        Logger logger = this.configProvider.get();
        C_2 fragmentFactory = (C_2)this.fragmentManagerProvider.get();
        ReviewLauncher reviewLauncher = (ReviewLauncher)this.analyticsProvider.get();
        Tracker tracker = this.bookingProvider.get();
        // Reading the companion makes sure HomeFragment is initialized first.
        Object companionObject = HomeFragment.Companion;
        // Both defaults are single shared instances, not created per fragment.
        ProviderFactory companion = ProviderFactory.Default.INSTANCE;
        SearchAddressResultViewModelProvider searchAddressResultProvider = SearchAddressResultViewModelProvider.Default.INSTANCE;
        // The order follows the HomeFragment constructor. The search result provider sits between
        // the content factory and the navigator.
        return new HomeFragment(this.homeDependencies, homeViewModelFactory, homeContentFactory, searchAddressResultProvider, this.navigator, companion, geoLocator, logger, fragmentFactory, reviewLauncher, tracker);
    }
}
