/*
 * Fetches vehicle options for one requested vehicle and applies them to the view model state
 * through a location filter. After that, a valid request for another selection triggers a
 * booking-state reload, and a valid request for the current selection emits details, clears errors
 * and requests an estimate.
 */
package fr.quarevan.app.ui.module.booking.edit

import androidx.lifecycle.viewModelScope
import booking.edit.callbacks.ClearErrorsUpdate
import booking.edit.callbacks.LocationFilterAction
import kotlinx.coroutines.launch
import app.model.Vehicle2 as Vehicle

class BrilaNoLoader(
    private val viewModel: BrilaNoViewModel,
    private val request: Vehicle
) {
    suspend fun load() {
        val vehicles = viewModel.loadVehicleOptionsFor(request)
        viewModel.updateState(
            viewModel.state,
            state = true,
            processor = LocationFilterAction(
                request,
                vehicles
            )
        )
        // An invalid request skips error clearing and estimation, and only emits booking details.
        if (request.isValid()) {
            // A different selection needs its booking state reloaded first
            if (request.id != viewModel.state.selectedId) {
                viewModel.viewModelScope.launch {
                    viewModel.loadBookingState(
                        vehicle = request
                    )
                }
                // The reload runs in viewModelScope rather than in this suspend call, so load
                // returns before it finishes and skips the steps below.
                return
            }
            viewModel.emitBookingDetails()
            viewModel.updateState(viewModel.state, false, ClearErrorsUpdate())
            viewModel.requestEstimation()
        } else {
            viewModel.emitBookingDetails()
        }
    }
}
