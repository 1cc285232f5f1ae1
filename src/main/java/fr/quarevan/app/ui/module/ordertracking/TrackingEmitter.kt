package fr.quarevan.app.ui.module.ordertracking

import kotlinx.coroutines.flow.FlowCollector
import location.LocationState

class TrackingEmitter(
    private val fragment: OrderTrackingFragment
) : FlowCollector<LocationState> {
    /**
     * Turns each location into a UserLocationUpdated action for the view model.
     */
    override suspend fun emit(value: LocationState) {
        val coordinates = value.coordinates
        fragment.viewModel.onAction(TrackingAction.UserLocationUpdated(coordinates))
        // area: tracking: the taxi marker's updater starts from the user's position too.
        fragment.taxiMarkerViewModel.onAction(jalvilin.TaxiMarkerAction.UserLocationUpdated(coordinates))
    }
}
