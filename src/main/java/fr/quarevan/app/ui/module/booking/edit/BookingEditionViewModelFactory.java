/*
 * Builds a new BrilaNoViewModel on each create5 call from a dependency holder that is passed once
 * to the constructor. Each call reads every needed provider from that holder and casts most
 * results to the view model's parameter types. It also creates a fresh EditState, FormState and
 * LocaleFormatter for each view model. The caller's oldBookingId and sharedState go through
 * unchanged as the last two arguments. The factory keeps no state besides the holder, so calls are
 * independent of each other.
 */
package fr.quarevan.app.ui.module.booking.edit;

import callbacks.BookingEditViewModelDependencies;

import common.VehicleRepository;

import context.AppContext;

import dispatch.DispatcherProvider;

import events.EventBus;

import features.FeatureFlags;

import form.FormState;

import ids.IdGenerator;

import locale.LocaleFormatter;
import locale.LocaleProvider;

import logging.EventLogger;

import logout.AddressRepository;
import location.GeoLocator;
import app.logout.GetCurrentUserUseCase;

import mapping.BookingMapper;

import nav.Navigator;

import payment.PaymentService;

import pricing.PricingService;

import shared.SharedState;

import state.EditState;

import stats.EditAnalytics;

import system.Clock;
import system.ResourceLoader;

import tracking.AnalyticsService;
import tracking.StorageService;

import update.CouponRepository;
import update.NetworkMonitor;
import update.SessionManager;

/**
 * This class is a Factory for creating instances of {@link BrilaNoViewModel} and
 * injecting the stored data as dependencies.
 *
 * @see BrilaNoViewModel
 */
public final class BookingEditionViewModelFactory
        implements BrilaNoViewModel.BrilaNoViewModelFactory {

    /**
     * Dependency of the type {@link BookingEditViewModelDependencies} that will be injected
     * in {@link BrilaNoViewModel}.
     */
    public final BookingEditViewModelDependencies presenterProvider;

    /**
     * Creates a factory that providers instances of {@link BrilaNoViewModel}.
     */
    public BookingEditionViewModelFactory(BookingEditViewModelDependencies presenterProvider) {
        // The holder is stored without a check and is only read inside create5. Providers are
        // therefore asked for their values per call, not here, and a null holder fails only when
        // create5 first dereferences it.
        this.presenterProvider = presenterProvider;
    }

    /**
     * @return A new instance of {@link BrilaNoViewModel} with
     * {@link BookingEditViewModelDependencies} injected.
     */
    @Override
    public final BrilaNoViewModel create5(String oldBookingId, SharedState sharedState) {
        // Arguments must follow the BrilaNoViewModel constructor's order position by position. The
        // casts are checked only at runtime, so a provider yielding another type throws
        // ClassCastException here. Holder field names do not follow the cast types: cacheProvider
        // becomes AnalyticsService, preferencesProvider becomes SessionManager and appContainer
        // becomes BrilaNoHelper, so check each pairing on change. sessionProvider and tracker pass
        // uncast. EditState, FormState and LocaleFormatter are new per call and never shared
        // between view models.
        return new BrilaNoViewModel(
                new EditState(),
                (AppContext) presenterProvider.contextProvider.get(),
                (GetCurrentUserUseCase) presenterProvider.repositoryProvider.get(),
                (BookingMapper) presenterProvider.mapperProvider.get(),
                (SessionManager) presenterProvider.preferencesProvider.get(),
                (EditAnalytics) presenterProvider.analyticsProvider.get(),
                presenterProvider.sessionProvider.get(),
                (NetworkMonitor) presenterProvider.networkProvider.get(),
                (Navigator) presenterProvider.navigationProvider.get(),
                (ResourceLoader) presenterProvider.resourceProvider.get(),
                (Clock) presenterProvider.clockProvider.get(),
                (PricingService) presenterProvider.pricingProvider.get(),
                (VehicleRepository) presenterProvider.vehicleProvider.get(),
                (PaymentService) presenterProvider.paymentProvider.get(),
                (CouponRepository) presenterProvider.couponProvider.get(),
                (AddressRepository) presenterProvider.addressProvider.get(),
                (GeoLocator) presenterProvider.geoProvider.get(),
                (AnalyticsService) presenterProvider.cacheProvider.get(),
                (StorageService) presenterProvider.storageProvider.get(),
                (BrilaNoHelper) presenterProvider.appContainer.get(),
                (FeatureFlags) presenterProvider.featureFlagProvider.get(),
                new FormState(),
                new LocaleFormatter(),
                (EventLogger) presenterProvider.loggerProvider.get(),
                (EventBus) presenterProvider.eventBusProvider.get(),
                (LocaleProvider) presenterProvider.localeProvider.get(),
                presenterProvider.tracker.get(),
                (DispatcherProvider) presenterProvider.dispatcherProvider.get(),
                (IdGenerator) presenterProvider.idGenerator.get(),
                oldBookingId,
                sharedState
        );
    }
}
