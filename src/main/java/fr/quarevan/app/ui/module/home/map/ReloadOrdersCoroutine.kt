/*
 * Refetches the saved addresses and publishes them, then sets the cart pickup, as a favorite, to
 * the address whose id equals pageId. An unknown id sends nothing.
 */
package fr.quarevan.app.ui.module.home.map

import androidx.lifecycle.viewModelScope
import app.cart.CartUseCase
import cart.runRequest
import kotlinx.coroutines.launch
import app.model.FavoriteKey
import app.model.MapPosition

private suspend fun HomeMapViewModel.reloadOrders(pageId: String) {
    val allUserAddresses = fetchUserAddresses()
    homeMapState = homeMapState.copy(allUserAddresses = allUserAddresses)
    publishMapState()

    // Launched separately, so reloadOrders returns right after publishing without waiting for the
    // cart update.
    viewModelScope.launch {
        val akaAddress = homeMapState
            .allUserAddresses
            .firstOrNull { it.id == pageId }

        if (akaAddress != null) {
            val pickupAddressRequest = CartUseCase.Request.UpdatePickUpAddressRequest(
                key = FavoriteKey.FavoriteId(akaAddress.id),
                positionOption = MapPosition.PositionOption.FavoritePosition,
            )
            updateOrderCart.runRequest(pickupAddressRequest)
        }
    }
}
