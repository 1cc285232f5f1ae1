/*
 * Opens the country picker as a dialog preset to a region code. A caller gets an instance from the
 * factory with a FragmentManager, then passes a destination to navigate, which builds and shows
 * the picker.
 */
package fr.quarevan.app.ui.module.profile

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import fr.quarevan.app.ui.module.common.country.PickCountryFragment
import event.AddressListEvent

/**
 * Navigator class for the PickCountry destination.
 *
 * @property fragmentManager The fragment manager
 */
class PickCountryNavigator(private val fragmentManager: FragmentManager) {

    sealed class PickCountryDestination : AddressListEvent {
        data class PickCountry(val regionCode: String) : PickCountryDestination()
    }

    fun interface PickCountryNavigatorFactory {
        fun create(fragmentManager: FragmentManager): PickCountryNavigator
    }

    fun navigate(destination: PickCountryDestination) {
        when (destination) {
            is PickCountryDestination.PickCountry -> {
                // The picker is built by the manager's fragment factory rather than a constructor,
                // so any custom factory set on that manager creates it; the result is cast to
                // PickCountryFragment.
                val regionCode = destination.regionCode
                (fragmentManager.fragmentFactory.instantiate(PickCountryFragment::class.java.classLoader!!, PickCountryFragment::class.java.name) as PickCountryFragment).apply {
                    // The region code becomes the picker's default country and the theme flag is
                    // set to false.
                    arguments = Bundle().apply {
                        putString("EXTRA_DEFAULT_COUNTRY_ID", regionCode)
                        putBoolean("EXTRA_FORCE_G7_CONNECT_THEME", false)
                    }
                }.show(fragmentManager, "PICK_COUNTRY_DIALOG_FRAGMENT_TAG")
            }
        }
    }
}
