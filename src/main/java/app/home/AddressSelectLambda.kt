/*
 * Routes an address picked from a deep link to the search-address result view model: drop-off
 * addresses go to destinationEffect and all others to pickupEffect.
 */
package app.home

import effect.send
import fr.quarevan.app.ui.module.home.HomeFragment
import fr.quarevan.app.ui.module.home.HomeViewModel
import search.SearchAddressResultViewModel

class AddressSelectLambda(@JvmField val fragment: HomeFragment) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val selection = p1 as HomeViewModel.CommandDeeplinkAddressResult
        val isDestination = selection.isDropOff
        val address = selection.address
        val fragment = this.fragment
        // isDropOff alone chooses the channel, and the same address is sent unchanged in both
        // cases.
        if (isDestination) {
            val viewModel = fragment.searchAddressResultViewModel as SearchAddressResultViewModel
            viewModel.destinationEffect.send(address)
        } else {
            val viewModel = fragment.searchAddressResultViewModel as SearchAddressResultViewModel
            viewModel.pickupEffect.send(address)
        }
        return Unit
    }
}
