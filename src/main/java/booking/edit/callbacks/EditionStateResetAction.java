/*
 * Maps a BrilaNoViewModel.State to a copy whose price state is PriceState.Loading.INSTANCE,
 * carrying every other value over in place. With no fields, one instance works for every call.
 */
package booking.edit.callbacks;

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;
import kotlin.jvm.functions.Function1;

public final class EditionStateResetAction implements Function1<BrilaNoViewModel.State, BrilaNoViewModel.State> {
    @Override // kotlin.jvm.functions.Function1
    public final BrilaNoViewModel.State invoke(BrilaNoViewModel.State obj) {
        // The replacement sits in the 19th of 26 positional copy arguments. Apart from that value,
        // the arguments match those of EditionStateClearAction, so the two classes differ only in
        // which PriceState they set.
        return obj.copy(obj.getUser(), obj.getBooking(), obj.getBookingPickupPoi(), obj.getBookingPickupFavorite(),
                obj.getBookingDropoffFavorite(), obj.getPartner(),
                obj.getHasNoticedCreditCardRequiredOnDispo(), obj.getRequiredTermsOfUse(),
                obj.getShouldUserAcceptTerms(), obj.getReferent(),
                obj.getShouldPreFillEditableFields(), obj.isCoffeeAvailable(),
                obj.getEditedProperties(), obj.getVehiclesAvailable(),
                obj.getPendingVehicleIdConfirmation(), obj.getVanSizePickerForServiceLevel(),
                obj.isDuringPeakHour(), obj.getVehicleChangeInfo(),
                BrilaNoViewModel.PriceState.Loading.INSTANCE, obj.isSubmitLoading(),
                obj.isWaitingOptionEnabled(), obj.getPendingPickUpWaitingForMeetingPoint(),
                obj.getPendingPickUpWaitingForWaitingOption(), obj.getPhoneRegion(),
                obj.getEstimatePrices(), obj.getHasPendingChanges());
    }
}
