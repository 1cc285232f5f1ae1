/*
 * Builds a navigation request that saves the current pick-up address as a new favorite, shown
 * modally from the order launcher. The view model state is read at each call, so the latest
 * selection is used rather than one captured when the lambda was built.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import app.home.AlriVioNavigation
import fr.quarevan.app.ui.module.common.navigation.NavigationStackMode
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaViewModel.DalroRaState.DalroRaAddressState.DalroRaAddressSelected
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioArgs
import app.model.AddressType
import app.model.Destination

class DalroRaFavoriteLambda(
    private val viewModel: DalroRaViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val state = viewModel.state.pickUp
        val destination = DalroRaViewModel.getDestination(state)
        // Nothing happens unless the pick-up is selected and its destination is a plain address;
        // POI and user-address destinations are ignored.
        if (state is DalroRaAddressSelected && destination is Destination.OnAddress) {
            val args = AlriVioArgs(
                id = null,
                userAddressType = AddressType.FAVORITE,
                proposedAddress = state.address.address,
                isNewAddress = true,
                sharedElementTransitionName = null,
                navigationStackMode = NavigationStackMode.MODAL,
                launchContext = AlriVioArgs.LaunchContext.ORDER_LAUNCHER
            )
            viewModel.navigationResult(AlriVioNavigation(args))
        }
    }

}
