package ordertracking.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment
import kotlinx.coroutines.launch
import livedata.observeEvent
import map.applyMapStyle
import jalvilin.TaxiMapViewModel
import dalritro.MapLocationUpdater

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
        if (helper.locationPermissionHelper.hasPermission()) {
            googleMap.g(true)
        }
        applyMapStyle(context, googleMap)

        val listener = CollectionsMapHelper(helper)
        googleMap.j(listener)

        val viewModel = fragment.viewModel
        // Observers use the view lifecycle, not the fragment's, so they stop when the view is
        // destroyed.
        val owner = fragment.viewLifecycleOwner

        viewModel.mapPaddingState.observe(owner, Observer(MapPaddingUpdater(fragment)))
        viewModel.mapTargets.observeEvent(owner, fragment::targetOnMap)
        viewModel.pickUpMarkers.observe(owner, Observer(fragment::displayPickUpMarker))

        // Throws if the value is not a TaxiMapViewModel.
        val taxiMapViewModel = fragment.taxiMarkerViewModel.value as TaxiMapViewModel

        owner.lifecycleScope.launch {
            // Collection restarts each time the view reaches CREATED and is cancelled when it
            // falls below it.
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                taxiMapViewModel.routesLocation.collect(fragment::displayDirectionsOnMap)
            }

        }
        taxiMapViewModel.markerActions.observe(
            owner, Observer(MapLocationUpdater(fragment))
        )
        taxiMapViewModel.moveEvents.observeEvent(owner) { fragment.moveMapsCameraToPositions(it) }
        taxiMapViewModel.cameraEvents.observeEvent(owner) { fragment.moveMapsCameraToBound(it) }
    }
}
