/*
 * Turns a (key, Bundle) result into a passenger-count selection action on the fragment's view
 * model, reading only the bundle.
 */
package dalritro

import android.os.Bundle
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroAction
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment

class PassengerCountResultListener(
    private val fragment: DalriTroFragment
) : (String, Bundle) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") key: String, bundle: Bundle) {
        // Bundle.getInt returns 0 when this key is absent, so a missing count is forwarded as zero
        // passengers.
        val passengerCount = bundle.getInt("SELECT_PASSENGER_COUNT_BUNDLE_KEY")
        fragment.dalriTroViewModel.onAction(DalriTroAction.PassengerCountSelected(passengerCount))
    }
}
