/*
 * Injection factory that builds a new LoginStateViewModel on each get from a FetchUserUseCase and
 * a Logger.
 */
package app.ui.rating;

import app.booking.BookingRepositoryProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.log.Logger;
import app.logout.FetchUserUseCase;

public final class RatingPresenterProvider implements Factory {
    public final Provider<Logger> ratingDataProvider;
    public final BookingRepositoryProvider bookingRepositoryProvider;

    public RatingPresenterProvider(BookingRepositoryProvider bookingRepositoryProvider, Provider<Logger> provider) {
        this.bookingRepositoryProvider = bookingRepositoryProvider;
        this.ratingDataProvider = provider;
    }

    @Override
    public final Object get() {
        // The value from bookingRepositoryProvider is cast to FetchUserUseCase, so that provider
        // must yield one or get throws ClassCastException.
        FetchUserUseCase fetchUserUseCase = (FetchUserUseCase) this.bookingRepositoryProvider.get();
        return new LoginStateViewModel(fetchUserUseCase, this.ratingDataProvider.get());
    }
}
