/*
 * State reducer that overwrites twelve UiState fields with values captured at construction and
 * copies all other fields from the incoming state.
 */
package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel.UiState
import model.DeliveryOption
import model.Payment
import model.PaymentMethod
import model.PaymentOption
import model.Tariff
import notice.Notice

class RecapStateUpdater(
    private val recapState: UiState.Recap,
    private val paymentOption: PaymentOption,
    private val deliveryOption: DeliveryOption,
    private val tariff: Tariff,
    private val isExpress: Boolean,
    private val payment: Payment,
    private val isUrgent: Boolean,
    private val fees: PaymentMethod,
    private val items: List<*>,
    private val extras: List<*>,
    private val isGift: Boolean,
    private val discount: Notice.Discount,
) : (UiState) -> UiState {
    override fun invoke(it: UiState): UiState {
        // The incoming values for these twelve fields are thrown away, so a reducer built from
        // older values overwrites newer ones. Note that fees lands in paymentMethod.
        return it.copy(
            recap = recapState,
            paymentOption = paymentOption,
            deliveryOption = deliveryOption,
            tariff = tariff,
            isExpress = isExpress,
            payment = payment,
            isUrgent = isUrgent,
            paymentMethod = fees,
            items = items,
            extras = extras,
            isGift = isGift,
            discount = discount,
        )
    }
}
