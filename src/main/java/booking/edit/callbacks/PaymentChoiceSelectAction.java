package booking.edit.callbacks;

import app.model.Booking;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceSheet;
import kotlin.jvm.functions.Function1;

/**
 * Reducer that writes the selected payment choice into the edited booking properties.
 */
public final class PaymentChoiceSelectAction implements Function1 {

    public final PaymentChoiceSheet paymentChoiceSheet;

    public PaymentChoiceSelectAction(PaymentChoiceSheet paymentChoiceSheet) {
        this.paymentChoiceSheet = paymentChoiceSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Throws ClassCastException unless the argument is a BrilaNoState.
        BrilaNoViewModel.BrilaNoState brilaNoState = (BrilaNoViewModel.BrilaNoState) obj;
        // The sheet must be a PaymentChoiceSelected; the cast runs per call. In copy$default a set
        // mask bit keeps the current field.
        return BrilaNoViewModel.BrilaNoState.copy$default(brilaNoState, null, null, null, null, null, null, false, null,
                false, null, false,
                Booking.BookingEditedProperties.copy$default(brilaNoState.editedProperties, null, null, null, null, null, null, null, null, null, null, null, null,
                ((PaymentChoiceSheet.PaymentChoiceSelected) this.paymentChoiceSheet).paymentChoice, 8191), null, null,
                null, false, null, null, false, false, null, null, null, 33550335);
    }
}
