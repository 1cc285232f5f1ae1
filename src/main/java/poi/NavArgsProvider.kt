/*
 * Index 0 returns the search address navigation arguments from the POI fragment's arguments, and
 * any other index sends VehicleChangeConfirmed to the booking edition view model and returns Unit.
 * The owner must be the fragment type that matches the index, or the cast throws.
 */
package poi

import android.os.Build
import java.io.Serializable
import fr.quarevan.app.ui.module.booking.edit.BookingEditionAction
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs
import base.BaseFragment

/**
 * For index 0 reads the required "EXTRA_NAV_ARGS" argument of the POI fragment;
 * otherwise forwards an action to the booking edition view model.
 */
class NavArgsProvider(private val owner: BaseFragment<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                val arguments = (owner as PoiFragment).requireArguments()
                // API 33 and later use the typed overload, and older versions fall back to the
                // deprecated call with a cast; either way a missing key throws
                // IllegalArgumentException below.
                val parcelable: Serializable? = if (Build.VERSION.SDK_INT >= 33)
                    arguments.getSerializable("EXTRA_NAV_ARGS", SearchAddressNavArgs::class.java)
                else
                    @Suppress("DEPRECATION") arguments.getSerializable("EXTRA_NAV_ARGS") as SearchAddressNavArgs?
                return (parcelable ?: throw IllegalArgumentException("Required value was null.")) as SearchAddressNavArgs
            }
            else -> {
                (owner as BookingEditionFragment).viewModel.onAction(BookingEditionAction.VehicleChangeConfirmed)
                return Unit
            }
        }
    }
}
