package fr.quarevan.app.ui.module.booking.bookings;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.log.Logger;
import app.logout.GetCurrentUserUseCase;
import app.logout.LocaleHolder;
import tracking.AnalyticsModule;
import tracking.AnalyticsService;
import update.CollectionsMapHelper;
import update.DebugMenuViewModel;

/**
 * This class is a Factory for creating instances of {@link BookingsViewModel} and injecting the
 * stored data as dependencies.
 *
 * @see fr.quarevan.app.ui.module.booking.bookings.BookingsViewModel
 */
public final class BookingsPresenter_Factory implements Provider {
    /**
     * Dependency of the type {@link Logger} that will be injected in {@link BookingsViewModel}.
     */
    public final Provider<Logger> presenterProvider;

    /**
     * Dependency of the type {@link DebugMenuViewModel} that will be injected in {@link
     * BookingsViewModel}.
     */
    public final CollectionsMapHelper userProvider;

    /**
     * Dependency of the type {@link GetCurrentUserUseCase} that will be injected in {@link
     * BookingsViewModel}.
     */
    public final LocaleHolder repositoryProvider;

    /**
     * Dependency of the type {@link AnalyticsService} that will be injected in
     * {@link BookingsViewModel}.
     */
    public final AnalyticsModule dataProvider;

    /**
     * Dependency of the type {@link fr.quarevan.app.ui.module.booking.bookings.BookingsUiMapper.BookingsUiMapperFactory}
     * that will be injected in {@link BookingsViewModel}.
     */
    public final InstanceFactory resourcesProvider;

    /**
     * Creates a factory that providers instances of {@link BookingsViewModel}.
     */
    public BookingsPresenter_Factory(
            Provider<Logger> presenterProvider,
            CollectionsMapHelper userProvider,
            LocaleHolder repositoryProvider,
            AnalyticsModule dataProvider,
            InstanceFactory resourcesProvider) {
        // The holders are only stored; no dependency is resolved until get() is called.
        this.presenterProvider = presenterProvider;
        this.userProvider = userProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * @return A new instance of {@link BookingsViewModel} with {@link Logger}, {@link
     * DebugMenuViewModel}, {@link GetCurrentUserUseCase}, {@link AnalyticsService}, {@link
     * fr.quarevan.app.ui.module.booking.bookings.BookingsUiMapper.BookingsUiMapperFactory} injected.
     */
    @Override
    public final Object get() {
        // Each call builds a new view model and asks every provider again. Argument order must
        // match the BookingsViewModel constructor. The casts are unchecked at compile time, so a
        // provider yielding another type throws ClassCastException here. The mapper factory is
        // read from the holder's instance field rather than through get().
        return new BookingsViewModel(
                presenterProvider.get(),
                (DebugMenuViewModel) userProvider.get(),
                (GetCurrentUserUseCase) repositoryProvider.get(),
                (AnalyticsService) dataProvider.get(),
                (BookingsUiMapper.BookingsUiMapperFactory) resourcesProvider.get());
    }
}
