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

        viewModel.vehicleLocations.observe(owner, Observer(fragment::displayVehicleMarker))
    }
}
