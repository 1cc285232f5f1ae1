package app.home

import addressresult.SearchAddressResult
import event.EventEmitter
import fr.quarevan.app.ui.module.home.HomeViewModel
import navigation.NavigationResultJob
import app.ui.rating.BookingRatableResult
import results.ResultListener

class ResultCallback(val fragment: HomeViewModel) : ResultListener {
    override fun onResult(result: Any?) {
        // SearchAddressResult and BookingRatableResult are matched first. Everything else, null
        // included, goes to navigation.
        when (result) {
            is SearchAddressResult -> {
                val searchViewModel = fragment.searchAddressViewModel
                // This when is a statement, so any subtype other than Selected or Dismissed is
                // ignored without error.
                when (result) {
                    is SearchAddressResult.Selected -> EventEmitter.emit(searchViewModel.selectedEvent, result.value)
                    is SearchAddressResult.Dismissed -> EventEmitter.emit(searchViewModel.dismissedEvent, result.value)
                }
            }
            is BookingRatableResult -> zk.f_2.b(
                androidx.lifecycle.r0_2.a(fragment), null, null,
                RateBookingJob(fragment, result.bookingId, null), 3
            )
            else -> {
                // Any other result is forwarded to the shared navigation view model
                val navigationViewModel = fragment.navigationSharedViewModel
                // The job is launched with the navigation view model, not with this view model.
                zk.f_2.b(
                    androidx.lifecycle.r0_2.a(navigationViewModel), null, null,
                    NavigationResultJob(navigationViewModel, result, null), 3
                )
            }
        }
    }
}
