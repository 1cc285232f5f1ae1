package booking.edit.callbacks

import app.model.Destination
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

class PaymentMethodUpdate(
    private val paymentMethod: Destination.OnPoi
) : (BrilaNoViewModel.BrilaNoState) -> BrilaNoViewModel.BrilaNoState {

    /**
     * Writes paymentMethod into editedProperties.destination. Other edited properties, including
     * bookingInfo, keep their current values.
     */
    override fun invoke(currentState: BrilaNoViewModel.BrilaNoState): BrilaNoViewModel.BrilaNoState {
        return with(currentState) {
            copy(
                editedProperties = currentState.editedProperties.copy(destination = paymentMethod)
            )
        }
    }
}
