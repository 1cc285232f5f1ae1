/*
 * Fragment result listener with two modes picked by kind. Kind 0 reads a BookingConfirmation from
 * the bundle and sends it to the recap view model as BookingConfirmed. Any other kind passes key
 * and bundle to a two-argument function stored as owner.
 */
package dalritro

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.model.BookingConfirmation
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroEvent
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import util.BundleUtils

class FragmentResultForwarder(
    private val owner: Any?,
    private val kind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(key: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // The nullable cast lets a null confirmation reach BookingConfirmed instead of
                // throwing.
                val result = BundleUtils.getParcelable(bundle, "BOOKING_CONFIRMATION_BUNDLE_KEY", null) as BookingConfirmation?
                (owner as DalriTroFragment).viewModel.onEvent(DalriTroEvent.BookingConfirmed(result))
            }

            else -> {
                // The cast only checks that owner is a two-argument function, not its parameter
                // types, and its return value is discarded.
                @Suppress("UNCHECKED_CAST")
                (owner as (String, Bundle) -> Any?).invoke(key, bundle)
            }
        }
    }
}
