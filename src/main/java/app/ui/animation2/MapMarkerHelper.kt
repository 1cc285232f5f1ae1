package app.ui.animation2

import com.google.android.gms.maps.GoogleMap
import fr.quarevan.app.ui.module.home.map.MapMarker
import googlemap.G7GoogleMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Hands the taps on the home map's markers to [onMarkerClick], and tells whether the user is
 * moving the map ([isMovedByUser]) so that a tap during a drag is not taken.
 */
class MapMarkerHelper {

    var g7GoogleMap: G7GoogleMap? = null
    var onMarkerClick: (MapMarker) -> Unit = {}

    var isMovedByUser: Boolean = false
        private set

    suspend fun collectMarkerClicks(map: G7GoogleMap) {
        map.markerClicks.collect { marker ->
            val mapMarker = marker.tag as? MapMarker
            if (mapMarker != null && !isMovedByUser) onMarkerClick(mapMarker)
        }
    }

    suspend fun collectCameraMoves(map: G7GoogleMap) {
        launchIdleReset(map)
    }

    private suspend fun launchIdleReset(map: G7GoogleMap) {
        coroutineScope {
            launch { map.cameraIdle.collect { isMovedByUser = false } }
            map.cameraMoves.collect { reason ->
                isMovedByUser = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
            }
        }
    }
}
