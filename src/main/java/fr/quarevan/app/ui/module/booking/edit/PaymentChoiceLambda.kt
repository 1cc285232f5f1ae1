package fr.quarevan.app.ui.module.booking.edit

import booking.edit.callbacks.PaymentChoiceSelectAction
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceSheet

private class PaymentChoiceLambda(
    private val owner: BrilaNoViewModel,
    private val paymentChoice: PaymentChoiceSheet
) {

    suspend operator fun invoke() {
        // Applies the chosen payment sheet to the current state and ends any transition.
        owner.updateState(
            owner.state,
            isTransitioning = false,
            PaymentChoiceSelectAction(paymentChoice)
        )
    }
}
