/*
 * Handles a failed booking load: logs a warning, tagged for the view model and carrying the error,
 * then navigates back.
 */
package app.ui.rating;

import logging.LogTags;

import fr.quarevan.app.ui.module.booking.rating.BookingRatingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatingErrorHandler implements Function1<Throwable, Unit> {
    public final BookingRatingViewModel ratingFragment;

    public RatingErrorHandler(BookingRatingViewModel ratingFragment) {
        this.ratingFragment = ratingFragment;
    }

    @Override
    public final Unit invoke(Throwable error) {
        BookingRatingViewModel ratingFragment = this.ratingFragment;
        // The booking id is appended to the message, so id 42 gives "Error when trying to retrieve
        // booking 42".
        ratingFragment.getLogger().warn(LogTags.tagOf(ratingFragment), "Error when trying to retrieve booking " + ratingFragment.getBookingId(), error);
        // No result is handed back to the screen under it.
        ratingFragment.navigateBack(null);
        return Unit.INSTANCE;
    }
}
