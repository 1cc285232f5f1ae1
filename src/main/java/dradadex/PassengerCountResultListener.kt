package dradadex

import android.os.Bundle
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexAction
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment

/**
 * Forwards the passenger count selected in the fragment result to the ViewModel.
 */
class PassengerCountResultListener(
    private val fragment: DradaDexFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        // getInt returns 0 when the key is absent, so a result without it selects zero passengers.
        val count = result.getInt("SELECT_PASSENGER_COUNT_BUNDLE_KEY")
        fragment.viewModel.handleAction(DradaDexAction.PassengerCountSelected(count))
    }
}
