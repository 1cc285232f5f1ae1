package booking.edit.callbacks;

import app.model.BookingDetail;
import fr.quarevan.app.data.model.Partner;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * State transform that builds a copy from the held detail, partner and passenger list.
 */
public final class BookingPartnerUpdater implements Function1 {
    public final BookingDetail state;
    public final Partner partner;
    public final List passengers;

    public BookingPartnerUpdater(BookingDetail state, Partner partner, List passengers) {
        this.state = state;
        this.partner = partner;
        this.passengers = passengers;
    }

    // Bits set in the mask keep the current value of that field.
    @Override
    public final Object invoke(Object obj) {
        BrilaNoViewModel.BrilaNoState current = (BrilaNoViewModel.BrilaNoState) obj;
        BookingDetail state = this.state;
        // The detail's fields are read at invocation rather than at construction. Positions must
        // stay aligned with the mask.
        return BrilaNoViewModel.BrilaNoState.copy$default(current, null, state.departure, state.destination,
                state.waypoints, state.pickupDate, this.partner, false, null, false, null, false, null, this.passengers,
                null, null, false, null, null, false, false, null, null, null, 33546177);
    }
}
