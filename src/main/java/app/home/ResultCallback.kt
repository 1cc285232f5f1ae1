/*
 * Routes results received by the home view model. Address search results become selected or
 * dismissed events on the search address view model. Booking rating results start a RateBookingJob
 * in the home view model's scope. Everything else, null included, starts a NavigationResultJob in
 * the shared navigation view model's scope.
 */
package app.home

import addressresult.SearchAddressResult
import event.EventEmitter
import fr.quarevan.app.ui.module.home.HomeViewModel
import navigation.NavigationResultJob
import app.ui.rating.BookingRatableResult
import results.ResultListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ResultCallback(val fragment: HomeViewModel) : ResultListener {
    override fun onResult(result: Any?) {
        when (result) {
            is SearchAddressResult -> {
                val searchViewModel = fragment.searchAddressViewModel
                // The inner when checks which search result arrived, and each branch forwards only
                // its value to the matching event.
                when (result) {
                    is SearchAddressResult.Selected -> EventEmitter.emit(searchViewModel.selectedEvent, result.value)
                    is SearchAddressResult.Dismissed -> EventEmitter.emit(searchViewModel.dismissedEvent, result.value)
                }
            }
            is BookingRatableResult -> fragment.viewModelScope.launch(
                block = RateBookingJob(fragment, result.bookingId, null)
            )
            else -> {
                // Any other result is forwarded to the shared navigation view model
                val navigationViewModel = fragment.navigationSharedViewModel
                // Launching in the navigation view model's own scope ties the job's lifetime to
                // that view model instead of the home view model.
                navigationViewModel.viewModelScope.launch(
                    block = NavigationResultJob(navigationViewModel, result, null)
                )
            }
        }
    }
}
