/*
 * Builds a State transform that loads a BookingDetail into the edit screen. invoke copies the
 * current State and takes four slots from the detail: booking, pickup POI, pickup favorite and
 * dropoff favorite. It takes the partner from the captured Partner and the vehicles-available slot
 * from the captured list, and keeps every other slot from the current State.
 */
package booking.edit.callbacks;

import app.model.BookingDetail;
import app.model.Vehicle2;
import fr.quarevan.app.data.model.Partner;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BookingPartnerUpdater implements Function1<BrilaNoViewModel.State, BrilaNoViewModel.State> {
    public final BookingDetail state;
    public final Partner partner;
    public final List<Vehicle2> passengers;

    public BookingPartnerUpdater(BookingDetail state, Partner partner, List<Vehicle2> passengers) {
        this.state = state;
        this.partner = partner;
        this.passengers = passengers;
    }

    // Bits set in the mask keep the current value of that field.
    @Override
    public final BrilaNoViewModel.State invoke(BrilaNoViewModel.State current) {
        BookingDetail state = this.state;
        // The mapping is by position: getDeparturePoi feeds the bookingPickupPoi slot,
        // getDepartureFavorite the pickup favorite and getArrivalFavorite the dropoff favorite,
        // and the passengers list lands where other updaters pass getVehiclesAvailable. A null
        // detail throws on state.getBooking() before copy runs.
        return current.copy(current.getUser(), state.getBooking(), state.getDeparturePoi(),
                state.getDepartureFavorite(), state.getArrivalFavorite(), this.partner,
                current.getHasNoticedCreditCardRequiredOnDispo(), current.getRequiredTermsOfUse(), current.getShouldUserAcceptTerms(),
                current.getReferent(), current.getShouldPreFillEditableFields(), current.isCoffeeAvailable(),
                current.getEditedProperties(), this.passengers,
                current.getPendingVehicleIdConfirmation(), current.getVanSizePickerForServiceLevel(), current.isDuringPeakHour(),
                current.getVehicleChangeInfo(), current.getPriceState(), current.isSubmitLoading(), current.isWaitingOptionEnabled(),
                current.getPendingPickUpWaitingForMeetingPoint(), current.getPendingPickUpWaitingForWaitingOption(),
                current.getPhoneRegion(), current.getEstimatePrices(), current.getHasPendingChanges());
    }
}
