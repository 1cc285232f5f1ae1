/*
 * Reads a card authentication ScreenResult from the bundle and sends it, possibly null, to the
 * recap view model as CardAuthenticated. The request key is ignored, so only the registration
 * decides which results arrive here.
 */
package dalritro

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroEvent
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import app.cardauth.ScreenResult as CardAuthenticationResult
import util.BundleUtils

class PaymentCardAuthResultHandler(
    private val fragment: DalriTroFragment,
) : FragmentResultListener {
    override fun onFragmentResult(key: String, bundle: Bundle) {
        val result = BundleUtils.getParcelable(bundle, "PAYMENT_CARD_AUTHENTICATION_BUNDLE_KEY", null) as CardAuthenticationResult?
        fragment.viewModel.onEvent(DalriTroEvent.CardAuthenticated(result))
    }
}
