/*
 * Builds a G7ConnectViewModel each time get is called, from 24 injected dependency sources plus a
 * TimeTracker it creates itself. The constructor only stores the sources. All the work happens in
 * get, which asks each source for a value, casts it to the type the view model expects, and passes
 * all 25 values in one constructor call. Nothing is cached between calls, so each view model gets
 * whatever the sources return at that moment. Among the shown sources, PassengerServiceProvider,
 * CheckoutServiceProvider and ViewModelProvider build new objects on each request.
 */
package app.g7connect;

import android.content.res.Resources;

import app.booking.update.BookingUpdater;
import app.booking.update.PartnerRepository;
import brand.AppBrand;
import app.cache.CacheHolder;
import app.cache.CacheStore;
import app.card.GetUserCurrentCreditCardInteractor;
import app.data.AnalyticsProvider;
import app.data.AnalyticsTracker;
import app.data.ConfigProvider;
import app.data.ConfigRepository;
import app.data.FeatureFlags;
import app.data.FeatureFlagsProvider;
import app.data.ProfileProvider;
import app.data.ProfileRepository;
import app.data.TripStateHolder;
import app.data.TripStateProvider;
import app.error.ErrorMessageMapper;
import app.error.NavigationController;
import app.form.FormErrorMapper;
import app.form.FormErrorMapperProvider;
import app.form.FormField;
import app.form.FormFieldProvider;
import homemap.MapUiMapper;
import app.injection.MapperFactory;
import app.injection.TaxiAdaptationUseCase;
import location.GeoLocator;
import app.log.Logger;
import app.logout.ClockProvider;
import app.logout.GetCurrentUserUseCase;
import app.logout.GetReferentUseCase;
import app.logout.LocaleHolder;
import app.logout.LocaleProvider;
import app.logout.ValidateLabelUseCase;
import app.mapping.MapUiMapperProvider;
import monitoring.Monitor;
import app.provider.CheckoutServiceProvider;
import app.provider.FetchVersionUseCase;
import app.time.TimeTracker;

import fr.quarevan.app.ui.module.g7connect.G7ConnectUiModelMapper;
import fr.quarevan.app.ui.module.g7connect.G7ConnectViewModel;

public final class G7ConnectViewModelProvider implements javax.inject.Provider {
    /**
     * get casts the result of this source to AppBrand.
     */
    public final app.di.ContextProvider sessionProvider;
    /**
     * get casts the result of this source to Resources.
     */
    public final app.di.ContextProvider resourcesProvider;
    /**
     * get casts the result of this source to GetCurrentUserUseCase.
     */
    public final LocaleHolder localeHolder;
    public final CheckoutServiceProvider checkoutServiceProvider;
    public final ProfileProvider profileProvider;
    /**
     * Assigned from a raw Provider, so a wrong element type shows up only at the implicit Logger
     * cast in get.
     */
    public final javax.inject.Provider<Logger> loggerProvider;
    public final ConfigProvider configProvider;
    public final PassengerServiceProvider passengerServiceProvider;
    /**
     * get casts the result of this source to ValidateLabelUseCase.
     */
    public final LocaleProvider localeProvider;
    /**
     * get casts the result of this source to BookingUpdater.
     */
    public final PartnerRepository partnerRepository;
    public final TripStateProvider tripStateProvider;
    /**
     * get casts the result of this source to GetUserCurrentCreditCardInteractor.
     */
    public final app.di.ContextProvider creditCardInteractorProvider;
    /**
     * get casts the result of this source to GetReferentUseCase.
     */
    public final ClockProvider clockProvider;
    /**
     * get casts the result of this source to TaxiAdaptationUseCase.
     */
    public final MapperFactory mapperFactory;
    /**
     * get casts the result of this source to G7ConnectUiModelMapper.
     */
    public final ViewModelProvider viewModelProvider;
    /**
     * get casts the result of this source to CacheStore.
     */
    public final CacheHolder cacheHolder;
    public final javax.inject.Provider<Monitor> monitorProvider;
    /**
     * get casts the result of this source to ErrorMessageMapper.
     */
    public final NavigationController navigationController;
    public final FormFieldProvider formFieldProvider;
    public final FormErrorMapperProvider formErrorMapperProvider;
    public final AnalyticsProvider analyticsProvider;
    public final FeatureFlagsProvider featureFlagsProvider;
    public final javax.inject.Provider<GeoLocator> geoLocatorProvider;
    public final MapUiMapperProvider mapUiMapperProvider;

    /**
     * Stores each source unchanged, in parameter order. The raw Provider parameters in positions
     * 6, 17 and 23 are assigned to the Logger, Monitor and GeoLocator fields without a check, so
     * the caller must pass providers of exactly those types in those positions.
     */
    public G7ConnectViewModelProvider(app.di.ContextProvider contextProvider, app.di.ContextProvider contextProvider2, LocaleHolder localeHolder, CheckoutServiceProvider checkoutServiceProvider, ProfileProvider profileProvider, javax.inject.Provider provider, ConfigProvider configProvider, PassengerServiceProvider passengerServiceProvider, LocaleProvider localeProvider, PartnerRepository partnerRepository, TripStateProvider tripStateProvider, app.di.ContextProvider contextProvider3, ClockProvider clockProvider, MapperFactory mapperFactory, ViewModelProvider viewModelProvider, CacheHolder cacheHolder, javax.inject.Provider provider2, NavigationController navigationController, FormFieldProvider formFieldProvider, FormErrorMapperProvider formErrorMapperProvider, AnalyticsProvider analyticsProvider, FeatureFlagsProvider featureFlagsProvider, javax.inject.Provider provider3, MapUiMapperProvider mapUiMapperProvider) {
        this.sessionProvider = contextProvider;
        this.resourcesProvider = contextProvider2;
        this.localeHolder = localeHolder;
        this.checkoutServiceProvider = checkoutServiceProvider;
        this.profileProvider = profileProvider;
        this.loggerProvider = provider;
        this.configProvider = configProvider;
        this.passengerServiceProvider = passengerServiceProvider;
        this.localeProvider = localeProvider;
        this.partnerRepository = partnerRepository;
        this.tripStateProvider = tripStateProvider;
        this.creditCardInteractorProvider = contextProvider3;
        this.clockProvider = clockProvider;
        this.mapperFactory = mapperFactory;
        this.viewModelProvider = viewModelProvider;
        this.cacheHolder = cacheHolder;
        this.monitorProvider = provider2;
        this.navigationController = navigationController;
        this.formFieldProvider = formFieldProvider;
        this.formErrorMapperProvider = formErrorMapperProvider;
        this.analyticsProvider = analyticsProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.geoLocatorProvider = provider3;
        this.mapUiMapperProvider = mapUiMapperProvider;
    }

    /**
     * Queries every source again on each call, in field order, and returns a new view model. Two
     * calls therefore give two separate view models, each with its own TimeTracker and
     * G7ConnectUseCase.
     */
    @Override
    public final Object get() {
        AppBrand appBrand = (AppBrand) this.sessionProvider.get();
        Resources resources = (Resources) this.resourcesProvider.get();
        GetCurrentUserUseCase getCurrentUserUseCase = (GetCurrentUserUseCase) this.localeHolder.get();
        // CheckoutServiceProvider builds a new FetchVersionUseCase here on each call.
        FetchVersionUseCase fetchVersionUseCase = (FetchVersionUseCase) this.checkoutServiceProvider.get();
        ProfileRepository profileRepository = (ProfileRepository) this.profileProvider.get();
        Logger logger = this.loggerProvider.get();
        ConfigRepository configRepository = (ConfigRepository) this.configProvider.get();
        // PassengerServiceProvider creates a new G7ConnectUseCase with its own Logger and
        // TripRepository lookup each time.
        G7ConnectUseCase g7ConnectUseCase = (G7ConnectUseCase) this.passengerServiceProvider.get();
        ValidateLabelUseCase locale = (ValidateLabelUseCase) this.localeProvider.get();
        BookingUpdater partner = (BookingUpdater) this.partnerRepository.get();
        TripStateHolder trip = (TripStateHolder) this.tripStateProvider.get();
        GetUserCurrentCreditCardInteractor getUserCurrentCreditCardInteractor = (GetUserCurrentCreditCardInteractor) this.creditCardInteractorProvider.get();
        GetReferentUseCase clock = (GetReferentUseCase) this.clockProvider.get();
        TaxiAdaptationUseCase taxiAdaptationUseCase = (TaxiAdaptationUseCase) this.mapperFactory.get();
        // The cast succeeds only if this ViewModelProvider was built with type 0. Any other type
        // makes it return a LoyaltyPromotionCodesUiMapper, and this cast then throws
        // ClassCastException.
        G7ConnectUiModelMapper viewModelProvider = (G7ConnectUiModelMapper) this.viewModelProvider.get();
        CacheStore cacheHolder = (CacheStore) this.cacheHolder.get();
        Monitor monitor = (Monitor) this.monitorProvider.get();
        ErrorMessageMapper errorMessageMapper = (ErrorMessageMapper) this.navigationController.get();
        FormField formField = (FormField) this.formFieldProvider.get();
        FormErrorMapper formErrorMapper = (FormErrorMapper) this.formErrorMapperProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.analyticsProvider.get();
        // Created directly instead of injected, so no two view models share a TimeTracker.
        TimeTracker timeTracker = new TimeTracker();
        FeatureFlags featureFlags = (FeatureFlags) this.featureFlagsProvider.get();
        GeoLocator locator = (GeoLocator) this.geoLocatorProvider.get();
        MapUiMapper mapUiMapper = (MapUiMapper) this.mapUiMapperProvider.get();
        // The 25 arguments are positional, so their order here is the only thing that binds each
        // value to its constructor parameter.
        return new G7ConnectViewModel(appBrand, resources, getCurrentUserUseCase, fetchVersionUseCase, profileRepository, logger, configRepository, g7ConnectUseCase, locale, partner, trip, getUserCurrentCreditCardInteractor, clock, taxiAdaptationUseCase, viewModelProvider, cacheHolder, monitor, errorMessageMapper, formField, formErrorMapper, analyticsTracker, timeTracker, featureFlags, locator, mapUiMapper);
    }
}
