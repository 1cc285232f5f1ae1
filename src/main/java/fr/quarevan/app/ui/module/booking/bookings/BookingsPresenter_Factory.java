package fr.quarevan.app.ui.module.booking.bookings;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.log.Logger;
import app.logout.GetCurrentUserUseCase;
import bookinghistory.GetBookingHistoryUseCase;
import waitingoption.IsWaitingOptionEnabled;

/**
 * This class is a Factory for creating instances of {@link BookingsViewModel} and injecting the
 * stored data as dependencies.
 *
 * @see fr.quarevan.app.ui.module.booking.bookings.BookingsViewModel
 */
public final class BookingsPresenter_Factory implements Provider<BookingsViewModel> {
    /**
     * Dependency of the type {@link Logger} that will be injected in {@link BookingsViewModel}.
     */
    public final Provider<Logger> presenterProvider;

    /**
     * Dependency of the type {@link GetBookingHistoryUseCase} that will be injected in {@link
     * BookingsViewModel}.
     */
    public final Provider<GetBookingHistoryUseCase> userProvider;

    /**
     * Dependency of the type {@link GetCurrentUserUseCase} that will be injected in {@link
     * BookingsViewModel}.
     */
    public final Provider<GetCurrentUserUseCase> repositoryProvider;

    /**
     * Dependency of the type {@link IsWaitingOptionEnabled} that will be injected in
     * {@link BookingsViewModel}.
     */
    public final Provider<IsWaitingOptionEnabled> dataProvider;

    /**
     * Dependency of the type {@link fr.quarevan.app.ui.module.booking.bookings.BookingsUiMapper.Factory}
     * that will be injected in {@link BookingsViewModel}.
     */
    public final InstanceFactory<BookingsUiMapper.Factory> resourcesProvider;

    /**
     * Creates a factory that providers instances of {@link BookingsViewModel}.
     */
    public BookingsPresenter_Factory(
            Provider<Logger> presenterProvider,
            Provider<GetBookingHistoryUseCase> userProvider,
            Provider<GetCurrentUserUseCase> repositoryProvider,
            Provider<IsWaitingOptionEnabled> dataProvider,
            InstanceFactory<BookingsUiMapper.Factory> resourcesProvider) {
        // The holders are only stored; no dependency is resolved until get() is called.
        this.presenterProvider = presenterProvider;
        this.userProvider = userProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * @return A new instance of {@link BookingsViewModel} with {@link Logger}, {@link
     * GetBookingHistoryUseCase}, {@link GetCurrentUserUseCase}, {@link IsWaitingOptionEnabled}, {@link
     * fr.quarevan.app.ui.module.booking.bookings.BookingsUiMapper.Factory} injected.
     */
    @Override
    public final BookingsViewModel get() {
        // Each call builds a new view model and asks every provider again. Argument order must
        // match the BookingsViewModel constructor. The providers are typed, so nothing is cast.
        // The mapper factory is read from the holder's instance field rather than through get().
        return new BookingsViewModel(
                presenterProvider.get(),
                userProvider.get(),
                repositoryProvider.get(),
                dataProvider.get(),
                resourcesProvider.get());
    }
}
