/*
 * Produces a State update that sets the edited vehicle and, when a list is supplied, the list of
 * available vehicles. invoke copies the state's EditedProperties with the captured Vehicle2 as the
 * 2nd of 15 arguments. It then copies the State with that result as the 13th argument and the
 * chosen vehicle list as the 14th. Every other value comes from the input state.
 */
package booking.edit.callbacks;

import app.model.Booking;
import app.model.Vehicle2;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class LocationFilterAction implements Function1<BrilaNoViewModel.State, BrilaNoViewModel.State> {

    public final Vehicle2 vehicle;

    /**
     * This is a raw List with no element type. A null value means the state's current available
     * vehicles are kept.
     */
    public final List vehicles;

    public LocationFilterAction(Vehicle2 vehicle, List list) {
        this.vehicle = vehicle;
        this.vehicles = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final BrilaNoViewModel.State invoke(BrilaNoViewModel.State obj) {
        BrilaNoViewModel.State brilaNoState = obj;
        Booking.EditedProperties e = brilaNoState.getEditedProperties();
        // The new EditedProperties differs from the current one only in the vehicle argument.
        // Date, option, passenger, places, notes, payment method and the other fields are carried
        // over as read.
        Booking.EditedProperties editedProperties = e.copy(e.getDate(), this.vehicle, e.getOptionId(), e.getPassenger(),
                e.getPickUp(), e.getDropOff(), e.getExtraInfo(), e.getPassengerNote(), e.getPassengerFirstName(),
                e.getPassengerLastName(), e.getWithCoffee(), e.getReference(), e.getPaymentMethod(), e.getBookingInfo(), e.getCampaignCode());
        List list = this.vehicles;
        BrilaNoViewModel.State s = brilaNoState;
        // Example: constructed with a null list, the result keeps getVehiclesAvailable() from the
        // input. Constructed with a list of two vehicles, that list object takes its place as
        // given, while the price state and all other fields stay as they were.
        return s.copy(s.getUser(), s.getBooking(), s.getBookingPickupPoi(), s.getBookingPickupFavorite(),
                s.getBookingDropoffFavorite(), s.getPartner(), s.getHasNoticedCreditCardRequiredOnDispo(),
                s.getRequiredTermsOfUse(), s.getShouldUserAcceptTerms(), s.getReferent(),
                s.getShouldPreFillEditableFields(), s.isCoffeeAvailable(), editedProperties,
                list == null ? brilaNoState.getVehiclesAvailable() : list, s.getPendingVehicleIdConfirmation(),
                s.getVanSizePickerForServiceLevel(), s.isDuringPeakHour(), s.getVehicleChangeInfo(), s.getPriceState(),
                s.isSubmitLoading(), s.isWaitingOptionEnabled(), s.getPendingPickUpWaitingForMeetingPoint(),
                s.getPendingPickUpWaitingForWaitingOption(), s.getPhoneRegion(), s.getEstimatePrices(), s.getHasPendingChanges());
    }
}
