/*
 * Receives the payment card authentication screen's result, reads its ScreenResult from the bundle
 * and passes it to the fragment's view model as a PaymentCardAuthenticated action.
 */
package booking.edit.callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.cardauth.ScreenResult
import app.data.bundle.getParcelableOrThrow
import fr.quarevan.app.ui.module.booking.edit.BookingEditionAction
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment

class PaymentCardAuthenticationResultListener(
    val fragment: BookingEditionFragment,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The screen that produces the result must write it under this exact key. requestKey is
        // not checked, so any result routed here is treated the same way.
        val screenResult = result.getParcelableOrThrow(
            "PAYMENT_CARD_AUTHENTICATION_BUNDLE_KEY",
            null,
        ) as ScreenResult
        val action = BookingEditionAction.PaymentCardAuthenticated(screenResult)
        fragment.viewModel.handleAction(action)
    }
}
