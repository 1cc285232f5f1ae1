/*
 * Handles a chosen suggestion on the view model's scope: fetches details by addressId, maps them
 * through ResultMapper(0), publishes the Address as a one-shot event, hides the list, then starts
 * a new autocomplete session.
 */
package app.search

import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import event.Event
import kotlinx.coroutines.launch
import location.Address
import app.address2.AddressUiModel
import app.routing.GetAddressDetailsUseCase

internal fun selectAddress(addressUiModel: AddressUiModel, viewModel: SearchViewModel) {
    viewModel.viewModelScope.launch {
        // A failed lookup folds to null, so no event is sent.
        val rawResult = viewModel.getAddressDetails.execute(GetAddressDetailsUseCase.AddressDetailsParams(addressUiModel.addressId)).fold(onError = { null }, onSuccess = ResultMapper(0))
        val address = rawResult as Address?
        if (address != null) {
            viewModel.selectedAddressEvents.value = Event(address)
            val uiModel = viewModel.uiState
            val currentState = uiModel.value
            if (currentState != null) {
                uiModel.value = currentState.copy(addresses = currentState.addresses, isVisible = false)
            }
        }
        // Runs even when no address was found.
        viewModel.currentSessionToken = AutocompleteSessionToken.newInstance()
    }
}
