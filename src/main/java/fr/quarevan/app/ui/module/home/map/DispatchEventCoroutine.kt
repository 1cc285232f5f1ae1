/*
 * Turns map events into cart pickup updates. Selecting a POI sets the pickup to that POI's
 * position, confirming a saved address sets it to that favorite's position, and recap or dismiss
 * events change nothing. Each update runs in its own coroutine in viewModelScope, so dispatchEvent
 * returns at once.
 */
package fr.quarevan.app.ui.module.home.map

import androidx.lifecycle.viewModelScope
import app.cart.CartUseCase
import cart.runRequest
import kotlinx.coroutines.launch
import app.model.FavoriteKey
import app.model.MapPosition

fun HomeMapViewModel.dispatchEvent(event: DalroRaViewModel) {
    when (event) {
        is DalroRaViewModel.SelectItem -> {
            val itemId = event.itemId
            viewModelScope.launch {
                // The POI list is read when the coroutine runs, not when the event arrives, and an
                // id not in it sends no request.
                val selectedPoi = homeMapState.pois.firstOrNull { it.id == itemId }
                if (selectedPoi != null) {
                    val pickupAddressRequest = CartUseCase.Request.UpdatePickUpAddressRequest(
                        key = FavoriteKey.PoiId(selectedPoi.id, null, null),
                        positionOption = MapPosition.PositionOption.PoiPosition,
                    )
                    updateOrderCart.runRequest(pickupAddressRequest)
                }
            }
        }
        is DalroRaViewModel.ConfirmItem -> {
            val itemId = event.itemId
            viewModelScope.launch {
                // Confirm ids are matched against the saved user addresses, not the POIs.
                val akaAddress = homeMapState
                    .allUserAddresses
                    .firstOrNull { it.id == itemId }

                if (akaAddress != null) {
                    val pickupAddressRequest = CartUseCase.Request.UpdatePickUpAddressRequest(
                        key = FavoriteKey.FavoriteId(akaAddress.id),
                        positionOption = MapPosition.PositionOption.FavoritePosition,
                    )
                    updateOrderCart.runRequest(pickupAddressRequest)
                }
            }
        }
        is DalroRaViewModel.RecapState,
        is DalroRaViewModel.Dismissed,
        -> {
            // nothing
        }
    }
}
