package ordertracking.ui

import com.google.android.gms.maps.GoogleMap
import fr.quarevan.app.ui.module.ordertracking.TrackingMapController

/** Once the user moves the map by hand, the camera no longer centres itself on the taxi. */
class CollectionsMapHelper(private val helper: TrackingMapController) : GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) helper.hasCentered = true
    }
}
