package fr.quarevan.app.ui.module.booking.bookings;

import app.analytics3.Tracker;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.log.Logger;
import app.logout.GetCurrentUserUseCase;
import app.logout.LocaleHolder;
import mapper.MessageMapper;
import mapper.MessageMapper_Factory;
import monitoring.Monitor;
import tracking.AnalyticsModule;
import tracking.AnalyticsService;
import update.CallStates;
import app.booking.update.GetUpComingBookingsInteractor;
import app.booking.update.RemoveBookingInteractor;
import update.RideOption;

/**
 * This class is a Factory for creating instances of {@link BookingsViewModel2}
 * and injecting the stored data as dependencies.
 *
 * @see fr.quarevan.app.ui.module.booking.bookings.BookingsViewModel2
 */
public final class BookingsListPresenter_Factory implements Provider {
    /**
     * Dependency of the type {@link fr.quarevan.app.ui.module.booking.bookings.BookingsUiMapper.BookingsUiMapperFactory}
     * that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final InstanceFactory resourcesProvider;

    /**
     * Dependency of the type {@link Logger} that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final Provider<Logger> loggerProvider;

    /**
     * Dependency of the type {@link GetCurrentUserUseCase} that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final LocaleHolder localeProvider;

    /**
     * Dependency of the type {@link GetUpComingBookingsInteractor} that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final CallStates callStatesProvider;

    /**
     * Dependency of the type {@link RemoveBookingInteractor} that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final RideOption rideOptionProvider;

    /**
     * Dependency of the type {@link AnalyticsService} that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final AnalyticsModule analyticsProvider;

    /**
     * Dependency of the type {@link MessageMapper}
     * that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final MessageMapper_Factory messageMapperProvider;

    /**
     * Dependency of the type {@link Monitor} that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final Provider<Monitor> monitorProvider;

    /**
     * Dependency of the type {@link Tracker} that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final Provider<Tracker> trackerProvider;

    /**
     * Creates a factory that providers instances of {@link BookingsViewModel2}.
     */
    public BookingsListPresenter_Factory(InstanceFactory resourcesProvider,
                                         Provider<Logger> loggerProvider,
                                         LocaleHolder localeProvider,
                                         CallStates callStatesProvider,
                                         RideOption rideOptionProvider,
                                         AnalyticsModule analyticsProvider,
                                         MessageMapper_Factory messageMapperProvider,
                                         Provider<Monitor> monitorProvider, Provider<Tracker> trackerProvider) {
        // The holders are only stored here; nothing is resolved until get() is called.
        this.resourcesProvider = resourcesProvider;
        this.loggerProvider = loggerProvider;
        this.localeProvider = localeProvider;
        this.callStatesProvider = callStatesProvider;
        this.rideOptionProvider = rideOptionProvider;
        this.analyticsProvider = analyticsProvider;
        this.messageMapperProvider = messageMapperProvider;
        this.monitorProvider = monitorProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * @return A new instance of {@link BookingsViewModel2} with all dependencies injected.
     */
    @Override
    public final Object get() {
        // Builds a new view model per call with nine dependencies. Argument order must match the
        // BookingsViewModel2 constructor. The mapper factory comes from the holder's instance
        // field; the others come through get(). Each cast is checked only at run time, so a
        // provider yielding another type throws ClassCastException here. The logger, monitor and
        // tracker need no cast because their providers are typed.
        return new BookingsViewModel2((BookingsUiMapper.BookingsUiMapperFactory) resourcesProvider.get(),
                loggerProvider.get(),
                (GetCurrentUserUseCase) localeProvider.get(),
                (GetUpComingBookingsInteractor) callStatesProvider.get(),
                (RemoveBookingInteractor) rideOptionProvider.get(),
                (AnalyticsService) analyticsProvider.get(),
                (MessageMapper) messageMapperProvider.get(),
                monitorProvider.get(),
                trackerProvider.get()
        );
    }
}
