/*
 * One callback class with two uses chosen by kind. Both the argument and the target are cast at
 * invoke time, so each kind must be built with a matching target and fed matching input.
 */
package app.ui.rating;

import app.model.BookingDetail;
import app.model.BookingInfo2;
import app.storage.ErrorTrackingStore;

import fr.quarevan.app.ui.module.booking.rating.BookingRatingViewModel;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Kind 0 applies a loaded booking to the rating state; any other kind flags a failed write.
public final class RatingCallbackHandler implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public RatingCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                BookingDetail bookingDetail = ((BookingInfo2) p1).getBookingDetail();
                BookingRatingViewModel ratingFragment = (BookingRatingViewModel) this.target;
                BookingRatingViewModel.State state = ratingFragment.getState();
                // With no current state the booking detail is dropped; otherwise updateState gets
                // the current state and a lambda holding the detail.
                if (state != null) {
                    ratingFragment.updateState(state, new RatingStateCaptureLambda2(bookingDetail));
                }
                return Unit.INSTANCE;
            }
            default: {
                // For any kind other than 0, the argument must be an IOException or the cast
                // throws ClassCastException before the flag is set.
                IOException exception = (IOException) p1;
                ((ErrorTrackingStore) this.target).hasErrors = true;
                return Unit.INSTANCE;
            }
        }
    }
}
