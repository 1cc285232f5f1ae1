package fr.quarevan.app.ui.module.booking.detail;

import app.booking.navigation.BookingDetailDependencies;
import refresh.RefreshBookingViewModel;

/**
 * This class is a Factory for creating instances of {@link BookingDetailViewModel} and injecting the
 * stored data as dependencies.
 *
 * @see BookingDetailViewModel
 */
public final class BookingDetailPresenterFactory implements BookingDetailViewModel.ViewModelFactory {
    /**
     * Holder of the dependencies that will be injected in {@link
     * BookingDetailViewModel}.
     */
    public final BookingDetailDependencies presenterProvider;

    /** Creates a factory that providers instances of {@link BookingDetailViewModel}. */
    public BookingDetailPresenterFactory(BookingDetailDependencies presenterProvider) {
        // Only the dependency holder is stored; its providers are read on each create() call.
        this.presenterProvider = presenterProvider;
    }

    /**
     * @return A new instance of {@link BookingDetailViewModel} for the given booking with all
     *     dependencies injected.
     */
    @Override
    public final BookingDetailViewModel create(String bookingId) {
        // Returns a new view model per call, bound to the given bookingId, which is passed last.
        // Argument order must match the constructor, and the holder field names do not follow the
        // cast types, so each pairing needs to be checked on change. A fresh RefreshBookingViewModel
        // is created per view model and never shared.
        return new BookingDetailViewModel(
                presenterProvider.errorLogger.get(),
                presenterProvider.sessionManager.get(),
                presenterProvider.bookingRepository.get(),
                presenterProvider.priceFormatter.get(),
                presenterProvider.dateFormatter.get(),
                presenterProvider.currencyHelper.get(),
                presenterProvider.navigationHelper.get(),
                presenterProvider.analyticsTracker.get(),
                presenterProvider.featureFlags.get(),
                new RefreshBookingViewModel(),
                (BookingDetailUiMapper) presenterProvider.detailViewModelProvider.get(),
                presenterProvider.bookingRequestRepository.get(),
                presenterProvider.priceProvider.get(),
                presenterProvider.configProvider.get(),
                bookingId
        );
    }
}
