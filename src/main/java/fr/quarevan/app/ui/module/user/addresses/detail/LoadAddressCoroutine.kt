/*
 * Deletes the saved favorite behind the screen, then emits a deletion event and navigates up. When
 * the state has no favoriteId, none of these steps happen.
 */
package fr.quarevan.app.ui.module.user.addresses.detail

import event.Event
import app.routing.DeleteUserAddressUseCase
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioViewModel as AddressDetailViewModel

private suspend fun AddressDetailViewModel.loadAddressCoroutine() {
    val favoriteId = state.favoriteId
    if (favoriteId == null) {
        // A new address has no saved favorite to delete.
        return
    }

    deleteUserAddressUseCase(DeleteUserAddressUseCase.DeleteUserAddressParams(favoriteId))
    _requestFavoriteDeletedEvent.value = Event(Unit)

    navigateUp()
}
