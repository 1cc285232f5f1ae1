package app.home

import effect.Effect
import fr.quarevan.app.ui.module.home.HomeFragment
import fr.quarevan.app.ui.module.home.HomeViewModel
import searchaddress.SearchAddressResultViewModel

/**
 * Sends a selected address to the destination effect or the pickup effect, depending on
 * selection.isDestination.
 */
class AddressSelectLambda(@JvmField val fragment: HomeFragment) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val selection = p1 as HomeViewModel.AddressSelection
        val isDestination = selection.isDestination
        val address = selection.address
        val fragment = this.fragment
        if (isDestination) {
            // The view model is read from the fragment on every call, not captured when this
            // lambda is built.
            val viewModel = fragment.searchAddressResultViewModel.value as SearchAddressResultViewModel
            Effect.send(viewModel.destinationEffect, address)
        } else {
            val viewModel = fragment.searchAddressResultViewModel.value as SearchAddressResultViewModel
            Effect.send(viewModel.pickupEffect, address)
        }
        return Unit
    }
}
