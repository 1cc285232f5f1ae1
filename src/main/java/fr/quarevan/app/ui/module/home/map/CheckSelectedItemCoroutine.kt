/*
 * When the cart's destination is a user address missing from the freshly fetched saved addresses,
 * this resends it to the cart as a plain address at a point position. The fetched list is then
 * stored and published either way.
 */
package fr.quarevan.app.ui.module.home.map

import app.cart.CartUseCase
import cart.runRequest
import app.model.Destination
import app.model.FavoriteKey
import app.model.MapPosition

private suspend fun HomeMapViewModel.checkSelectedItem() {
    val destination = homeMapState.cart?.destination
    val userAddress = if (destination is Destination.OnUserAddress) {
        destination.userAddress
    } else {
        null
    }
    val allUserAddresses = fetchUserAddresses()
    // contains compares by equals, so an address with any changed field counts as missing.
    val shouldReloadCart = userAddress != null && !allUserAddresses.contains(userAddress)
    if (userAddress != null && shouldReloadCart) {
        val pickupAddressRequest = CartUseCase.Request.UpdatePickUpAddressRequest(
            key = FavoriteKey.SimpleAddress(userAddress.address),
            positionOption = MapPosition.PositionOption.PointPosition(null),
        )
        updateOrderCart.runRequest(pickupAddressRequest)
    }
    homeMapState = homeMapState.copy(allUserAddresses = allUserAddresses)
    publishMapState()
}
