package fr.quarevan.app.ui.module.booking.bookings;

import app.analytics3.Tracker;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.log.Logger;
import app.logout.GetCurrentUserUseCase;
import mapper.DeleteMessageMapper;
import monitoring.Monitor;
import waitingoption.IsWaitingOptionEnabled;
import app.booking.update.GetUpComingBookingsInteractor;
import app.booking.update.RemoveBookingInteractor;

/**
 * This class is a Factory for creating instances of {@link BookingsViewModel2}
 * and injecting the stored data as dependencies.
 *
 * @see fr.quarevan.app.ui.module.booking.bookings.BookingsViewModel2
 */
public final class BookingsListPresenter_Factory implements Provider<BookingsViewModel2> {
    /**
     * Dependency of the type {@link fr.quarevan.app.ui.module.booking.bookings.BookingsUiMapper.Factory}
     * that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final InstanceFactory<BookingsUiMapper.Factory> resourcesProvider;

    /**
     * Dependency of the type {@link Logger} that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final Provider<Logger> loggerProvider;

    /**
     * Dependency of the type {@link GetCurrentUserUseCase} that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final Provider<GetCurrentUserUseCase> localeProvider;

    /**
     * Dependency of the type {@link GetUpComingBookingsInteractor} that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final Provider<GetUpComingBookingsInteractor> callStatesProvider;

    /**
     * Dependency of the type {@link RemoveBookingInteractor} that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final Provider<RemoveBookingInteractor> rideOptionProvider;

    /**
     * Dependency of the type {@link IsWaitingOptionEnabled} that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final Provider<IsWaitingOptionEnabled> analyticsProvider;

    /**
     * Dependency of the type {@link DeleteMessageMapper}
     * that will be injected
     * in {@link BookingsViewModel2}.
     */
    public final Provider<DeleteMessageMapper> messageMapperProvider;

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
    public BookingsListPresenter_Factory(InstanceFactory<BookingsUiMapper.Factory> resourcesProvider,
                                         Provider<Logger> loggerProvider,
                                         Provider<GetCurrentUserUseCase> localeProvider,
                                         Provider<GetUpComingBookingsInteractor> callStatesProvider,
                                         Provider<RemoveBookingInteractor> rideOptionProvider,
                                         Provider<IsWaitingOptionEnabled> analyticsProvider,
                                         Provider<DeleteMessageMapper> messageMapperProvider,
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
    public final BookingsViewModel2 get() {
        // Builds a new view model per call with nine dependencies. Argument order must match the
        // BookingsViewModel2 constructor. The mapper factory comes from the holder's instance
        // field; the others come through get(). Every provider is typed, so nothing is cast.
        return new BookingsViewModel2(resourcesProvider.get(),
                loggerProvider.get(),
                localeProvider.get(),
                callStatesProvider.get(),
                rideOptionProvider.get(),
                analyticsProvider.get(),
                messageMapperProvider.get(),
                monitorProvider.get(),
                trackerProvider.get()
        );
    }
}
