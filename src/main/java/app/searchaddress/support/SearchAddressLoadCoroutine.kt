/*
 * Runs the search screen's first load. Four interactor calls are started in the view model's scope
 * before any is awaited, so they run concurrently. Their results set initialLoad and
 * laterOrderEnabled on the view model. A successful user lookup then hands off to
 * SearchAddressStateUpdater, which builds the UI state from those fields.
 */
package app.searchaddress.support

import androidx.lifecycle.viewModelScope
import app.log.logError
import usecase.Outcome
import waitingoption.IsWaitingOptionEnabled
import fr.quarevan.app.ui.module.searchaddress.SearchAddressViewModel

class SearchAddressLoadCoroutine(private val viewModel: SearchAddressViewModel) {
	suspend fun load() {
		val favoriteAddressesSearch = viewModel.getFavoriteAddressesInteractor.async(viewModel.viewModelScope, Unit)
		val currentUserSearch = viewModel.getCurrentUserInteractor.async(viewModel.viewModelScope, Unit)
		val laterOrderSearch = viewModel.isWaitingOptionEnabledInteractor.async(viewModel.viewModelScope, Unit)
		val isGuestSearch = viewModel.isEventsPoiEnabledInteractor.async(viewModel.viewModelScope, Unit)

		// Awaiting one after another still lets all four run at once, so the total wait is about
		// that of the slowest call.
		val favoriteAddressesResult = favoriteAddressesSearch.await()
		val currentUserResult = currentUserSearch.await()
		val laterOrderResult = laterOrderSearch.await()
		val isGuestResult = isGuestSearch.await()

		// True when any stored address data is present
		val defaultAddressResult =
			if (favoriteAddressesResult is Outcome.Success) {
				!favoriteAddressesResult.value.isEmpty()
			} else if (favoriteAddressesResult is Outcome.Failure) {
				false
			} else {
				throw NoWhenBranchMatchedException()
			}
		// This must be set before the fold below, because SearchAddressStateUpdater reads
		// initialLoad to enable the favourites tab.
		viewModel.initialLoad = defaultAddressResult

		// Only a PaymentInfoPending value disables later orders. A null from getOrNull is not that
		// type, so it leaves later orders enabled.
		viewModel.laterOrderEnabled =
			laterOrderResult.getOrNull() !is IsWaitingOptionEnabled.PaymentInfoState.PaymentInfoPending

		// A failure or any value other than true means no event POIs.
		val isGuest = isGuestResult.getOrNull() == true
		// A failure is only logged. A success builds the UI
		// state.
		currentUserResult.fold(SearchAddressStateUpdater(viewModel, isGuest)) { viewModel.logger.logError(it, "Failure on user retrieve in search address") }
	}

}
