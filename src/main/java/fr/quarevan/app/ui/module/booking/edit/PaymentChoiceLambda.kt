/*
 * Turns the payment choice sheet's result into a state update that runs as a coroutine on the view
 * model scope.
 */
package fr.quarevan.app.ui.module.booking.edit

import androidx.lifecycle.viewModelScope
import booking.edit.callbacks.PaymentChoiceSelectAction
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceSheet
import kotlinx.coroutines.launch

private class PaymentChoiceLambda(
    private val owner: BrilaNoViewModel,
    private val paymentChoice: PaymentChoiceSheet
) {

    suspend operator fun invoke() {
        // The selected choice is applied as a non-transitioning update.
        owner.updateState(
            owner.state,
            false,
            PaymentChoiceSelectAction(paymentChoice)
        )
    }
}

/** The payment choice sheet's result in the edition: only a card choice updates it. */
fun BrilaNoViewModel.onPaymentChoice(sheet: PaymentChoiceSheet) {
    // Any other result is dropped without touching state. The launched work is tied to
    // viewModelScope and is cancelled when the view model is cleared.
    if (sheet is PaymentChoiceSheet.Selected) viewModelScope.launch { PaymentChoiceLambda(this@onPaymentChoice, sheet)() }
}
