/*
 * Routes one-argument callbacks by an integer kind to the object in target. Kind 0 fills an
 * id-to-Address map through UserAddressDaoImpl, kind 1 builds a UserAddressFragment's view model
 * from its navigation mode and search arguments, and any other kind passes a Boolean toggle to
 * AlriVioFragment's view model.
 */
package app.address

import android.os.Build
import androidx.collection.ArrayMap
import app.room.Address
import app.searchaddress.di.NavModeExtractor
import app.searchaddress.di.SearchMode
import app.searchaddress.di.UserAddressFragment
import fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailEvent
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment

class AddressCallbacks(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Only kind 1 returns a real value; the target and p1 casts depend on kind, so a wrong pairing
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (target as UserAddressDaoImpl).fillAddresses(p1 as ArrayMap<String, Address?>)
            kotlin.Unit
        }
        1 -> {
            val fragment = target as UserAddressFragment
            val argExtras = fragment.requireArguments()
            // From API 33 the mode comes from NavModeExtractor, before that from the serializable
            // under EXTRA_MODE; a missing mode ends in IllegalArgumentException.
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NavModeExtractor.getNavMode(argExtras)
            } else {
                @Suppress("DEPRECATION")
                argExtras.getSerializable("EXTRA_MODE") as SearchMode?
            }
                ?: throw IllegalArgumentException("Required value was null.")
            val args = fragment.searchAddressArgs.value
            fragment.viewModelFactory.create(mode as SearchMode, args.selectionContext, args.locationContext)
        }
        else -> {
            val checked = p1 as Boolean
            (target as AlriVioFragment).viewModel.onEvent(AddressDetailEvent.ToggleUseAsWorkEvent(checked))
            kotlin.Unit
        }
    }
}
