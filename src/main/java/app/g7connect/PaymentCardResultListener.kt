/*
 * Reads the ScreenResult parcelled under PAYMENT_CARD_AUTHENTICATION_BUNDLE_KEY and wraps it in
 * OnPaymentCardAuthenticationResult for the fragment's view model. The request key is ignored, so
 * every result routed to this listener is handled the same way.
 */
package app.g7connect

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.data.bundle.getParcelableOrThrow
import app.cardauth.ScreenResult
import fr.quarevan.app.ui.module.g7connect.G7ConnectEvent
import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment

class PaymentCardResultListener(
    val fragment: G7ConnectFragment,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val screenResult = result.getParcelableOrThrow("PAYMENT_CARD_AUTHENTICATION_BUNDLE_KEY", null) as ScreenResult
        val event = G7ConnectEvent.OnPaymentCardAuthenticationResult(screenResult)
        fragment.viewModel.handleAction(event)
    }
}
