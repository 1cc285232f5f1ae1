package fr.quarevan.app.ui.module.home.map

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import base.NAVIGATION_RESULT_KEY
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.searchaddress.AddressSelectionResult

/**
 * Hands the address search's result, left in home's back stack entry when the search pops, to
 * [onSelected] as the pick-up or drop-off it names; the result is taken once.
 */
internal fun observeAddressSelection(fragment: Fragment, onSelected: (HomeMapAction) -> Unit) {
    val savedStateHandle = NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.homeFragment).savedStateHandle
    savedStateHandle.getLiveData<Any?>(NAVIGATION_RESULT_KEY).observe(fragment.viewLifecycleOwner) { result ->
        if (result is AddressSelectionResult) {
            savedStateHandle.remove<Any?>(NAVIGATION_RESULT_KEY)
            onSelected(
                when (result) {
                    is AddressSelectionResult.PickUp -> HomeMapAction.PickUpAddressSelected(result.address)
                    is AddressSelectionResult.DropOff -> HomeMapAction.DropOffAddressSelected(result.address)
                }
            )
        }
    }
}
