package app.booking.navigation;

import fr.quarevan.app.ui.module.booking.detail.BookingDetailEvent;
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookingDetailRetryAction implements Function0<Unit> {
    public final BookingDetailFragment fragment;

    public BookingDetailRetryAction(BookingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // Each retry sends a new Refresh event with its defaults (no new id, not updated) to the view model.
        fragment.getViewModel()
                .onEvent(new BookingDetailEvent.Refresh(null, false));
        return Unit.INSTANCE;
    }
}
