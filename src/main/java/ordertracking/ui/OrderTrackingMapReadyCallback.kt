package ordertracking.ui

import android.content.Context
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment
import livedata.observeEvent
import app.map.applyMapStyle

class OrderTrackingMapReadyCallback(
    private val fragment: OrderTrackingFragment,
    private val context: Context,
) : OnMapReadyCallback {

    /**
     * Hands the ready map to the fragment's helper and ties map updates to the view's lifetime.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val helper = fragment.mapHelper
        helper.googleMap = googleMap
        // Only called when location permission is held.
        if (helper.permissionHelper.isGranted()) {
            googleMap.setMyLocationEnabled(true)
        }
        googleMap.applyMapStyle(context)

        val listener = CollectionsMapHelper(helper)
        googleMap.setOnCameraMoveStartedListener(listener)

        val viewModel = fragment.viewModel
        // Observers use the view lifecycle, not the fragment's, so they stop when the view is
        // destroyed.
        val owner = fragment.viewLifecycleOwner

        viewModel.mapPaddingState.observe(owner, Observer(MapPaddingUpdater(fragment)))
        viewModel.mapTargets.observeEvent(owner, fragment::targetOnMap)
        viewModel.pickUpMarkers.observe(owner, Observer(fragment::displayPickUpMarker))

        // area: tracking. Each polled ride runs the legacy marker view model's updater,
        // towards the pickup until the passenger is aboard, then the drop-off; its marker actions
        // move the taxi, and where the marker stands goes back to it.
        val taxiMapViewModel = fragment.taxiMarkerViewModel
        viewModel.vehicleLocations.observe(owner) {
            val ride = viewModel.uiState.value.booking ?: return@observe
            val target = if (ride.state == app.model.Booking.BookingState.ABOARD) ride.dropOff else ride.pickUp
            taxiMapViewModel.onRide(ride, target?.location ?: it)
        }
        taxiMapViewModel.markerActions.observe(owner) { action ->
            // Cleared (BookingLoader, no taxi assigned any more): nothing to move.
            if (action == null) return@observe
            val position = when (action) {
                is fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState.MarkerAction.Place -> action.position
                is fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState.MarkerAction.Move -> action.to
            }
            fragment.displayVehicleMarker(position)
            taxiMapViewModel.onAction(jalvilin.TaxiMarkerAction.OnTaxiMarkerMoved(position))
        }
    }
}
