/*
 * Applies the choice from a PaymentChoiceSheet to the edited booking properties of a State. invoke
 * builds a Cart.PaymentChoice.Selected from the sheet's id, label, type and details and passes it
 * as the 13th of 15 arguments to EditedProperties.copy. It then places that result as the 13th
 * argument of a State copy. Every other value is taken from the input state, including the price
 * state, which stays unchanged.
 */
package booking.edit.callbacks;

import app.model.Booking;
import app.model.Cart;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceSheet;
import kotlin.jvm.functions.Function1;

public final class PaymentChoiceSelectAction implements Function1<BrilaNoViewModel.State, BrilaNoViewModel.State> {

    /**
     * This field is typed as the general sheet, but invoke only completes when it holds a
     * PaymentChoiceSheet.Selected.
     */
    public final PaymentChoiceSheet paymentChoiceSheet;

    public PaymentChoiceSelectAction(PaymentChoiceSheet paymentChoiceSheet) {
        this.paymentChoiceSheet = paymentChoiceSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final BrilaNoViewModel.State invoke(BrilaNoViewModel.State brilaNoState) {
        // Throws ClassCastException unless the argument is a BrilaNoState.
        // The sheet must be a PaymentChoiceSelected; the cast runs per call. In copy$default a set
        // mask bit keeps the current field.
        PaymentChoiceSheet.Selected selected = (PaymentChoiceSheet.Selected) this.paymentChoiceSheet;
        // The four values are copied one for one in the order id, label, type, details, and a new
        // Cart.PaymentChoice.Selected is built on every call.
        Booking.EditedProperties e = brilaNoState.getEditedProperties();
        // Example: with a Selected sheet, the returned state differs from the input only in the
        // payment method inside EditedProperties. With any other sheet subtype, invoke throws
        // ClassCastException before it reads the state.
        return brilaNoState.copy(brilaNoState.getUser(), brilaNoState.getBooking(), brilaNoState.getBookingPickupPoi(),
                brilaNoState.getBookingPickupFavorite(), brilaNoState.getBookingDropoffFavorite(), brilaNoState.getPartner(),
                brilaNoState.getHasNoticedCreditCardRequiredOnDispo(), brilaNoState.getRequiredTermsOfUse(),
                brilaNoState.getShouldUserAcceptTerms(), brilaNoState.getReferent(), brilaNoState.getShouldPreFillEditableFields(),
                brilaNoState.isCoffeeAvailable(),
                e.copy(e.getDate(), e.getVehicle(), e.getOptionId(), e.getPassenger(), e.getPickUp(), e.getDropOff(),
                        e.getExtraInfo(), e.getPassengerNote(), e.getPassengerFirstName(), e.getPassengerLastName(),
                        e.getWithCoffee(), e.getReference(),
                        new Cart.PaymentChoice.Selected(selected.getId(), selected.getLabel(), selected.getType(), selected.getDetails()), e.getBookingInfo(), e.getCampaignCode()),
                brilaNoState.getVehiclesAvailable(), brilaNoState.getPendingVehicleIdConfirmation(),
                brilaNoState.getVanSizePickerForServiceLevel(), brilaNoState.isDuringPeakHour(), brilaNoState.getVehicleChangeInfo(),
                brilaNoState.getPriceState(), brilaNoState.isSubmitLoading(), brilaNoState.isWaitingOptionEnabled(),
                brilaNoState.getPendingPickUpWaitingForMeetingPoint(), brilaNoState.getPendingPickUpWaitingForWaitingOption(),
                brilaNoState.getPhoneRegion(), brilaNoState.getEstimatePrices(), brilaNoState.getHasPendingChanges());
    }
}
