/*
 * Sends BookingRatingAction.Back to the rating dialog fragment's view model. This is the same
 * singleton that RatableDialogDismissAction sends, so the view model gets identical input from
 * either action.
 */
package app.ui.rating;

import fr.quarevan.app.ui.module.booking.rating.BookingRatableDialogFragment;
import fr.quarevan.app.ui.module.booking.rating.BookingRatingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RatableDialogSubmitAction implements Function0<Unit> {
    public final BookingRatableDialogFragment fragment;

    public RatableDialogSubmitAction(BookingRatableDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        this.fragment.getViewModel().onAction(BookingRatingAction.Back.INSTANCE);
        return Unit.INSTANCE;
    }
}
