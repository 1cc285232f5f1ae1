package app.searchaddress.support

import androidx.lifecycle.viewModelScope
import app.routing.AddressSearchModels
import app.async.AsyncResult.AsyncFailure
import app.async.AsyncResult.AsyncSuccess
import app.async.asyncIn
import app.waiting.IsWaitingOptionEnabled
import fr.quarevan.app.ui.module.searchaddress.SearchAddressViewModel

class SearchAddressLoadCoroutine(private val viewModel: SearchAddressViewModel) {
	suspend fun load() {
		// All four lookups start before the first await, so they run concurrently and the total
		// wait is about that of the slowest.
		val favoriteAddressesSearch = viewModel.favoriteAddressesInteractor.asyncIn(viewModel.viewModelScope)
		val currentUserSearch = viewModel.currentUserInteractor.asyncIn(viewModel.viewModelScope)
		val laterOrderSearch = viewModel.waitingOptionInteractor.asyncIn(viewModel.viewModelScope)
		val isGuestSearch = viewModel.eventsPoiInteractor.asyncIn(viewModel.viewModelScope)

		val favoriteAddressesResult = favoriteAddressesSearch.await()
		val currentUserResult = currentUserSearch.await()
		val laterOrderResult = laterOrderSearch.await()
		val isGuestResult = isGuestSearch.await()

		// True when any stored address data is present
		val defaultAddressResult =
			if (favoriteAddressesResult is AsyncSuccess<*>) {
				val addressesData = favoriteAddressesResult.data as AddressSearchModels.AddressSearchResultData
				addressesData.homeAddress != null
					|| addressesData.workAddress != null
					|| !addressesData.favorites.isEmpty()
					|| !addressesData.recents.isEmpty()
					|| !addressesData.places.isEmpty()
			} else if (favoriteAddressesResult is AsyncFailure<*>) {
				// A failed address lookup counts as no stored addresses.
				false
			} else {
				throw NoWhenBranchMatchedException()
			}
		// This must be set before the fold below, because SearchAddressStateUpdater reads
		// initialLoad.
		viewModel.initialLoad = defaultAddressResult

		val userAddressResults = viewModel.userAddressSuggestionsInteractor.execute(Unit)
		val userAddressResultsListEmpty = userAddressResults.getOrNull()?.addresses?.isEmpty()

		// Only a pending payment state disables later orders, so a failed lookup leaves them
		// enabled.
		viewModel.laterOrderEnabled =
			laterOrderResult.getOrNull() !is IsWaitingOptionEnabled.PaymentInfoState.PaymentInfoPending

		// A failure or any value other than true means not a guest.
		val isGuest = isGuestResult.getOrNull() == true
		// A failure reaches UserLookupCallback kind 0 and is only logged. A success builds the UI
		// state.
		currentUserResult.fold(UserLookupCallback(viewModel, 0), SearchAddressStateUpdater(viewModel, isGuest))
	}

}
