/*
 * Keeps the map state in step with the cart. Each non-null cart emission is stored, turned into
 * map state once home has loaded, and used to update the delay, the region flag and the pickup
 * recap. If the cart's destination is a user address absent from the known list, the list is
 * refetched and the pickup is reset to that address as a favorite. collectLatest cancels the
 * previous emission's work when a new cart arrives, but coroutines launched in viewModelScope keep
 * running.
 */
package fr.quarevan.app.ui.module.home.map

import androidx.lifecycle.viewModelScope
import app.cart.CartUseCase
import cart.runRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.model.Destination
import app.model.FavoriteKey
import app.model.MapPosition
import app.model.QuoteMapper

private suspend fun HomeMapViewModel.observeUiState() {
    orderCartState.cart.filterNotNull().collectLatest { orderCartState ->
        homeMapState = homeMapState.copy(cart = orderCartState)

        // Before home loads, only the cart is stored, and map state waits for a later emission.
        if (homeMapState.homeState.isLoaded) {
            val mapState = buildMapState(orderCartState)
            homeMapState = homeMapState.copy(mapState = mapState)
            publishMapState()
        }

        // A null quote or delay leaves the previous delay in place.
        QuoteMapper.getWeather(orderCartState)?.delay?.let { delay ->
            homeMapState = homeMapState.copy(delay = delay)
            publishMapState()
        }

        (homeMapState.cart?.destination as? Destination.OnUserAddress)?.let { userAddress ->
            if (!homeMapState.allUserAddresses.contains(userAddress.userAddress)) {
                val pageId = FavoriteKey.FavoriteId(userAddress.userAddress.id).value

                viewModelScope.launch {
                    val allUserAddresses = fetchUserAddresses()
                    homeMapState = homeMapState.copy(allUserAddresses = allUserAddresses)
                    publishMapState()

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
            }
        }

        updateIleDeFranceFlag(orderCartState)
        updateRecapPickUp(orderCartState)
    }
}
