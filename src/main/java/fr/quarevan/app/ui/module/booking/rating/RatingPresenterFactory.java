/*
 * Builds a BookingRatingViewModel on request. The factory keeps one BookingRatingDependencies
 * holder. On each create call it pulls seven collaborators from the holder's providers and adds
 * the caller's string. The providers are read at call time, not at construction.
 */
package fr.quarevan.app.ui.module.booking.rating;

import app.routing.DeleteUserAddressUseCase;
import app.booking.update.BookingClearUseCase;
import app.booking.update.ProvidedValues;
import bookings.GetBookingDetailUseCase;
import app.log.Logger;
import ratingmodule.BookingRatingDependencies;
import app.logout.FetchUserUseCase;

public final class RatingPresenterFactory implements BookingRatingViewModel.Factory {
    /**
     * Set once in the constructor and never replaced; create reads its provider fields anew on
     * every call.
     */
    public final BookingRatingDependencies providers;

    public RatingPresenterFactory(BookingRatingDependencies dependencies) {
        this.providers = dependencies;
    }

    /**
     * The string is passed unchecked as the view model's second argument. Every raw provider
     * result is cast, so a provider that yields another type throws ClassCastException inside
     * create.
     */
    @Override
    public final BookingRatingViewModel create(String string) {
        BookingRatingDependencies dependencies = this.providers;
        FetchUserUseCase fetchUserUseCase = (FetchUserUseCase) dependencies.provider1.get();
        GetBookingDetailUseCase getBookingUseCase = (GetBookingDetailUseCase) dependencies.provider2.get();
        // The field named sessionProvider supplies the Logger. Then infoProvider, provider5,
        // analyticsTracker and navigator supply, in turn, the RatingUiMapper, the address-deletion
        // use case, the clear use case and the ProvidedValues.
        Logger logger = dependencies.sessionProvider.get();
        RatingUiMapper userListAction = (RatingUiMapper) dependencies.infoProvider.get();
        DeleteUserAddressUseCase deleteUserAddressUseCase = (DeleteUserAddressUseCase) dependencies.provider5.get();
        BookingClearUseCase bookingClearUseCase = (BookingClearUseCase) dependencies.analyticsTracker.get();
        ProvidedValues bookingRatingUseCase = (ProvidedValues) dependencies.navigator.get();
        return new BookingRatingViewModel(fetchUserUseCase, string, getBookingUseCase, logger, userListAction, deleteUserAddressUseCase, bookingClearUseCase, bookingRatingUseCase);
    }
}
