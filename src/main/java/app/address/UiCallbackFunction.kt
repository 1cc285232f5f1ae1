/*
 * Routes a one-argument callback to one of four branches chosen by callbackId. Each branch casts
 * target and p1 to the types it expects, and every branch returns Unit.
 */
package app.address

import app.error.ErrorResult
import app.injection2.AddressViewModel
import app.log.logError
import app.model.PaymentSelection
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceFragment
import fr.quarevan.app.ui.module.profile.AboProfileFragment

/** Shared callback whose behaviour is selected by [callbackId]. */
class UiCallbackFunction(val target: Any, val callbackId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (callbackId) {
            0 -> { (target as EditPassengerInfoViewModel).mergeEntries(p1 as t.l_2) }
            // The cast is to a nullable type, so a null p1 reaches applyCreditCardState as null
            // card details.
            1 -> { (target as PaymentChoiceFragment).applyCreditCardState(p1 as PaymentSelection.CreditCardDetails?) }
            // Any id other than 0 to 2 goes to the else branch, which only logs the error and
            // leaves the zoom level untouched.
            2 -> { (target as AboProfileFragment).binding.saveButton.isEnabled = p1 as Boolean }
            else -> { (target as AddressViewModel).logger.logError(message = "An error occured during service level retrieve. Skipping zoom level update. Error : ${p1 as ErrorResult}") }
        }
        return Unit
    }
}
