package homemap2;

import analytics.AnalyticsModule;
import analytics.EventLogger;
import api.ApiConfig;
import app.injection2.ResourcesProvider;
import app.injection.DataSourceFactory;
import domain.LoyaltyClient;
import domain.LoyaltyGateway;
import loyalty.TrackerApi;
import app.logout.LocaleHolder;
import app.log.Logger;
import monitoring.Monitor;
import app.error.NavigationController;
import app.di.providers2.ProviderFactory;
import repository.AccountRepository;
import repository.CartAnalytics;
import repository.CartMapper;
import repository.CartStore;
import routing.RouteResolver;
import app.ui.dialog.ScreenFactory;

/**
 * Groups twenty-two collaborators of the home map screen in final fields, set once by the
 * constructor with no checks or logic. Some fields hold providers or factories rather than the
 * objects themselves, so the value is obtained by calling get() on them when needed.
 */
public final class HomeMapDependencies {
    public final dagger.internal.Provider appContextProvider;
    public final AccountRepository accountRepository;
    public final AnalyticsModule analyticsModule;
    public final CartAnalytics cartAnalytics;
    public final CartMapper cartMapper;
    public final CartStore cartStore;
    public final dagger.internal.Provider contextProvider;
    public final DataSourceFactory dataSourceFactory;
    public final EventLogger eventLogger;
    public final LoyaltyClient loyaltyClient;
    public final LocaleHolder localeHolder;
    /**
     * This field is typed javax.inject.Provider<Logger>, so get() returns a Logger without a cast.
     * The raw dagger.internal.Provider fields are different: their get() results need casting, as
     * ResourcesMapFactory does for Resources.
     */
    public final javax.inject.Provider<Logger> loggerProvider;
    public final NavigationController navigationController;
    public final LoyaltyGateway loyaltyGateway;
    /**
     * The same typed provider pattern applies for Monitor: get() is what yields the Monitor.
     */
    public final javax.inject.Provider<Monitor> monitorProvider;
    public final ProviderFactory providerFactory;
    /**
     * Its get() builds a new EtaUiMapper on each call, pulling Resources and an
     * AddressTextResolver from its own providers, so callers should not expect a shared instance.
     */
    public final ResourcesMapFactory resourcesMapFactory;
    public final ResourcesProvider resourcesProvider;
    public final RouteResolver routeResolver;
    public final ScreenFactory screenFactory;
    public final TrackerApi trackerApi;
    public final ApiConfig apiConfig;

    /**
     * Argument order differs from field order. The first dagger.internal.Provider becomes contextProvider and the
     * nineteenth becomes appContextProvider, so swapping them still compiles but wires the wrong
     * provider. Likewise, provider goes to loggerProvider and provider2 to monitorProvider.
     */
    public HomeMapDependencies(dagger.internal.Provider contextProvider, LocaleHolder localeHolder, AccountRepository accountRepository, javax.inject.Provider<Logger> provider, CartStore cartStore, ProviderFactory providerFactory, ApiConfig apiConfig, DataSourceFactory dataSourceFactory, CartMapper cartMapper, CartAnalytics cartAnalytics, TrackerApi trackerApi, AnalyticsModule analyticsModule, EventLogger eventLogger, ResourcesMapFactory resourcesMapFactory, ResourcesProvider resourcesProvider, NavigationController navigationController, LoyaltyGateway loyaltyGateway, javax.inject.Provider<Monitor> provider2, dagger.internal.Provider ContextProvider2, ScreenFactory screenFactory, RouteResolver routeResolver, LoyaltyClient loyaltyClient) {
        this.contextProvider = contextProvider;
        this.localeHolder = localeHolder;
        this.accountRepository = accountRepository;
        this.loggerProvider = provider;
        this.cartStore = cartStore;
        this.providerFactory = providerFactory;
        this.apiConfig = apiConfig;
        this.dataSourceFactory = dataSourceFactory;
        this.cartMapper = cartMapper;
        this.cartAnalytics = cartAnalytics;
        this.trackerApi = trackerApi;
        this.analyticsModule = analyticsModule;
        this.eventLogger = eventLogger;
        this.resourcesMapFactory = resourcesMapFactory;
        this.resourcesProvider = resourcesProvider;
        this.navigationController = navigationController;
        this.loyaltyGateway = loyaltyGateway;
        this.monitorProvider = provider2;
        this.appContextProvider = ContextProvider2;
        this.screenFactory = screenFactory;
        this.routeResolver = routeResolver;
        this.loyaltyClient = loyaltyClient;
    }
}
