/*
 * Maps a BrilaNoViewModel.State to a copy in which the only change is the price state, set to
 * PriceState.Error.INSTANCE. Every other argument is read from the input and passed back in the
 * same position. The class has no fields, so one instance can be reused for any number of calls.
 */
package booking.edit.callbacks;

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;
import kotlin.jvm.functions.Function1;

public final class EditionStateClearAction implements Function1<BrilaNoViewModel.State, BrilaNoViewModel.State> {
    @Override // kotlin.jvm.functions.Function1
    public final BrilaNoViewModel.State invoke(BrilaNoViewModel.State obj) {
        // copy takes 26 positional arguments, and the price state is the 19th, between
        // getVehicleChangeInfo and isSubmitLoading. Two arguments of the same type swapped by
        // mistake would still compile. A null input throws NullPointerException at the first
        // getter.
        return obj.copy(obj.getUser(), obj.getBooking(), obj.getBookingPickupPoi(), obj.getBookingPickupFavorite(),
                obj.getBookingDropoffFavorite(), obj.getPartner(),
                obj.getHasNoticedCreditCardRequiredOnDispo(), obj.getRequiredTermsOfUse(),
                obj.getShouldUserAcceptTerms(), obj.getReferent(),
                obj.getShouldPreFillEditableFields(), obj.isCoffeeAvailable(),
                obj.getEditedProperties(), obj.getVehiclesAvailable(),
                obj.getPendingVehicleIdConfirmation(), obj.getVanSizePickerForServiceLevel(),
                obj.isDuringPeakHour(), obj.getVehicleChangeInfo(),
                BrilaNoViewModel.PriceState.Error.INSTANCE, obj.isSubmitLoading(),
                obj.isWaitingOptionEnabled(), obj.getPendingPickUpWaitingForMeetingPoint(),
                obj.getPendingPickUpWaitingForWaitingOption(), obj.getPhoneRegion(),
                obj.getEstimatePrices(), obj.getHasPendingChanges());
    }
}
