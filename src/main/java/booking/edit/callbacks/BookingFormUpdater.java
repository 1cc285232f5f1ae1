/*
 * Builds a state transform for the booking edit view model. The constructor captures six values,
 * and invoke returns obj.copy in which those six fill their slots while every other slot is read
 * back from the State passed in.
 */
package booking.edit.callbacks;

import app.model.Referent;
import app.model.User;
import app.model.Version;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;

import kotlin.jvm.functions.Function1;

public final class BookingFormUpdater implements Function1<BrilaNoViewModel.State, BrilaNoViewModel.State> {
    public final User address;
    public final Version vehicle;
    public final boolean isSelected;
    public final Referent options;
    public final boolean isFlag;
    public final boolean isEnabled;

    public BookingFormUpdater(User address, Version vehicle, boolean isSelected, Referent options, boolean isFlag, boolean isEnabled) {
        this.address = address;
        this.vehicle = vehicle;
        this.isSelected = isSelected;
        this.options = options;
        this.isFlag = isFlag;
        this.isEnabled = isEnabled;
    }

    // Bits set in the mask keep the current value of that field.
    @Override
    public final BrilaNoViewModel.State invoke(BrilaNoViewModel.State obj) {
        // copy takes its 26 arguments by position, so each captured value must sit where the other
        // updaters pass the matching getter: address in the getUser slot, vehicle in
        // getRequiredTermsOfUse, isSelected in getShouldUserAcceptTerms, options in getReferent,
        // isFlag in isCoffeeAvailable and isEnabled in isWaitingOptionEnabled. Moving one argument
        // writes it into a different field.
        return obj.copy(this.address, obj.getBooking(), obj.getBookingPickupPoi(), obj.getBookingPickupFavorite(),
                obj.getBookingDropoffFavorite(), obj.getPartner(),
                obj.getHasNoticedCreditCardRequiredOnDispo(), this.vehicle, this.isSelected,
                this.options, obj.getShouldPreFillEditableFields(), this.isFlag,
                obj.getEditedProperties(), obj.getVehiclesAvailable(),
                obj.getPendingVehicleIdConfirmation(), obj.getVanSizePickerForServiceLevel(),
                obj.isDuringPeakHour(), obj.getVehicleChangeInfo(), obj.getPriceState(),
                obj.isSubmitLoading(), this.isEnabled, obj.getPendingPickUpWaitingForMeetingPoint(),
                obj.getPendingPickUpWaitingForWaitingOption(), obj.getPhoneRegion(),
                obj.getEstimatePrices(), obj.getHasPendingChanges());
    }
}
