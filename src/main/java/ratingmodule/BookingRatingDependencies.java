package ratingmodule;

import app.log.Logger;
import javax.inject.Provider;

/**
 * Holds the providers that RatingPresenterFactory reads each time it builds a rating view model:
 * the login state, the booking detail, the logger, the rating mapper, the favourite removal, the
 * "no more rating" clearing and the rated marking.
 */
public final class BookingRatingDependencies {

    public final Provider<?> provider1;

    public final Provider<?> provider2;

    public final Provider<Logger> sessionProvider;

    public final Provider<?> infoProvider;

    public final Provider<?> provider5;

    public final Provider<?> analyticsTracker;

    public final Provider<?> navigator;

    public BookingRatingDependencies(Provider<?> provider1, Provider<?> provider2, Provider<Logger> sessionProvider,
                                     Provider<?> infoProvider, Provider<?> provider5, Provider<?> analyticsTracker,
                                     Provider<?> navigator) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.sessionProvider = sessionProvider;
        this.infoProvider = infoProvider;
        this.provider5 = provider5;
        this.analyticsTracker = analyticsTracker;
        this.navigator = navigator;
    }
}
