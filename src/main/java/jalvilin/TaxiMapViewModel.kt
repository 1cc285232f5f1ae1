/*
 * Holds the live taxi tracking state for a map screen. onAction records the user's and the taxi
 * marker's latest positions in pickup and dropoff. onRide then starts a TaxiMarkerUpdater that
 * reads those positions and the shared TaxiLocationHistory. The updater publishes either a marker
 * action through markerActions or a new taxi state through taxiState.
 */
package jalvilin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Booking
import kotlinx.coroutines.launch
import action.ActionHandler
import event.Event
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState
import geo.ClockImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.model.Coordinates
import app.model.TaxiState

class TaxiMapViewModel(
    val distanceComputer: ClockImpl,
    val taxiMarkerComputer: TaxiMarkerComputer,
    val taxiLocations: TaxiLocationHistory
) : ViewModel(), ActionHandler<TaxiMarkerAction> {
    var pickup: Coordinates? = null //users current location
    var dropoff: Coordinates? = null //driver marker location
    /**
     * Delegates to dropoff through a property reference, so reading or writing dropoffPoint reads
     * or writes dropoff.
     */
    var dropoffPoint: Coordinates? by ::dropoff

    private var job: Job? = null
    val mutableTaxiState = MutableStateFlow<TaxiState?>(null)
    val taxiState: StateFlow<TaxiState?> = mutableTaxiState.asStateFlow()

    val mutableMarkerActions = MutableLiveData<OrderTrackingUiState.MarkerAction>()
    val markerActions: LiveData<OrderTrackingUiState.MarkerAction> = mutableMarkerActions
    /**
     * Returns the same MutableLiveData as markerActions, without the read-only view.
     */
    val markers: MutableLiveData<OrderTrackingUiState.MarkerAction> get() = mutableMarkerActions

    private val mutableMoveEvents = MutableLiveData<Event<Unit>>()
    val moveEvents: LiveData<Event<Unit>> = mutableMoveEvents
    private val mutableCameraEvents = MutableLiveData<Event<Unit>>()
    val cameraEvents: LiveData<Event<Unit>> = mutableCameraEvents

    /**
     * area: tracking. Each polled [ride] runs the marker updater towards [destination]; a
     * newer ride replaces an update still running.
     */
    fun onRide(ride: Booking, destination: Coordinates) {
        job?.cancel()
        job = viewModelScope.launch { TaxiMarkerUpdater(ride, this@TaxiMapViewModel, destination).update() }
    }

    /**
     * Positions stored here are only read by the next onRide update, not applied immediately.
     */
    override fun onAction(action: TaxiMarkerAction) {
        when (action) {
            is TaxiMarkerAction.UserLocationUpdated -> {
                pickup = action.location
            }

            is TaxiMarkerAction.OnTaxiMarkerMoved -> {
                dropoff = action.location
            }
        }
    }
}
