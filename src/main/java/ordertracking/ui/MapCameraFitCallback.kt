/*
 * Once the map is ready, animates its camera to the target's coordinates, passing the target's
 * actions along as the move's event.
 */
package ordertracking.ui

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiModel
import app.map.moveCameraToCoordinates

class MapCameraFitCallback(
    private val target: OrderTrackingUiModel.CameraTarget,
) : OnMapReadyCallback {

    override fun onMapReady(it: GoogleMap) {
        it.moveCameraToCoordinates(
            coordinates = target.coordinates,
            event = target.actions,
            animate = true,
            null)
    }
}
