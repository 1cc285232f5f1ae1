package app.ui.rating;

import app.logging.LogTags;
import app.navigation.NavigationCommands;
import app.error.ErrorResult;

import fr.quarevan.app.ui.module.booking.rating.BookingRatingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatingErrorHandler implements Function1<ErrorResult, Unit> {
    public final BookingRatingViewModel ratingFragment;

    public RatingErrorHandler(BookingRatingViewModel ratingFragment) {
        this.ratingFragment = ratingFragment;
    }

    @Override
    public final Unit invoke(ErrorResult error) {
        int stable = BookingRatingViewModel.stable;
        BookingRatingViewModel ratingFragment = this.ratingFragment;
        ratingFragment.logger.warnTagged(LogTags.tagOf(ratingFragment), "Error when trying to retrieve booking " + ratingFragment.bookingId, error);
        // Default mask 3 (bits 0 and 1) makes both null arguments take their declared defaults.
        NavigationCommands.DefaultNavigator.navigateBack$default(ratingFragment, null, null, 3);
        return Unit.INSTANCE;
    }
}
