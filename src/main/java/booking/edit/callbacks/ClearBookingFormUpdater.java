/*
 * State transform that turns off pre-filling of the editable fields. invoke returns a copy of the
 * given State that matches it in every slot except shouldPreFillEditableFields, which becomes
 * false.
 */
package booking.edit.callbacks;

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;

import kotlin.jvm.functions.Function1;

public final class ClearBookingFormUpdater implements Function1<BrilaNoViewModel.State, BrilaNoViewModel.State> {
    // Bits set in the mask keep the current value of that field.
    @Override
    public final BrilaNoViewModel.State invoke(BrilaNoViewModel.State obj) {
        // The literal false sits in the eleventh position, the slot other updaters fill from
        // getShouldPreFillEditableFields. Applying this twice gives the same slot values as
        // applying it once, so repeated calls leave nothing different.
        return obj.copy(obj.getUser(), obj.getBooking(), obj.getBookingPickupPoi(), obj.getBookingPickupFavorite(),
                obj.getBookingDropoffFavorite(), obj.getPartner(),
                obj.getHasNoticedCreditCardRequiredOnDispo(), obj.getRequiredTermsOfUse(),
                obj.getShouldUserAcceptTerms(), obj.getReferent(), false, obj.isCoffeeAvailable(),
                obj.getEditedProperties(), obj.getVehiclesAvailable(),
                obj.getPendingVehicleIdConfirmation(), obj.getVanSizePickerForServiceLevel(),
                obj.isDuringPeakHour(), obj.getVehicleChangeInfo(), obj.getPriceState(),
                obj.isSubmitLoading(), obj.isWaitingOptionEnabled(),
                obj.getPendingPickUpWaitingForMeetingPoint(),
                obj.getPendingPickUpWaitingForWaitingOption(), obj.getPhoneRegion(),
                obj.getEstimatePrices(), obj.getHasPendingChanges());
    }
}
