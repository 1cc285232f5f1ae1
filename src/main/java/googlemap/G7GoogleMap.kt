package googlemap

import android.annotation.SuppressLint
import app.model.Coordinates
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import mapaddress.MapCameraUpdate
import region.VisibleRegionUiModel

/**
 * The home map's Google map as the screen uses it: the map's events as flows (camera stops,
 * camera moves, marker taps) while [collectEvents] runs, and the camera and padding changes.
 */
class G7GoogleMap {

    /** The camera stopped: the region shown, and whether the user's gesture moved it there. */
    data class CameraIdle(val visibleRegion: VisibleRegionUiModel, val isUserGesture: Boolean)

    /** The inner padding of the map, in pixels. */
    data class MapPadding(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)

    private var googleMap: GoogleMap? = null

    private val mutableCameraIdle = MutableSharedFlow<CameraIdle>(extraBufferCapacity = 1)
    val cameraIdle: SharedFlow<CameraIdle> = mutableCameraIdle.asSharedFlow()

    private val mutableCameraMoves = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** The reason of each camera move that starts (GoogleMap.OnCameraMoveStartedListener). */
    val cameraMoves: SharedFlow<Int> = mutableCameraMoves.asSharedFlow()

    private val mutableMarkerClicks = MutableSharedFlow<Marker>(extraBufferCapacity = 1)
    val markerClicks: SharedFlow<Marker> = mutableMarkerClicks.asSharedFlow()

    /** Listens to [map] until cancelled; [release] then lets it go. */
    suspend fun collectEvents(map: GoogleMap) {
        googleMap = map
        var movedByGesture = false
        map.setOnCameraMoveStartedListener { reason ->
            movedByGesture = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
            mutableCameraMoves.tryEmit(reason)
        }
        map.setOnCameraIdleListener {
            val region = map.projection.visibleRegion
            mutableCameraIdle.tryEmit(
                CameraIdle(
                    VisibleRegionUiModel(
                        region.farLeft.toCoordinates(),
                        region.nearLeft.toCoordinates(),
                        region.farRight.toCoordinates(),
                        region.nearRight.toCoordinates(),
                    ),
                    movedByGesture,
                ),
            )
            movedByGesture = false
        }
        map.setOnMarkerClickListener { marker -> mutableMarkerClicks.tryEmit(marker) }
        awaitCancellation()
    }

    fun release(map: GoogleMap) {
        map.setOnCameraMoveStartedListener(null)
        map.setOnCameraIdleListener(null)
        map.setOnMarkerClickListener(null)
        if (googleMap === map) googleMap = null
    }

    fun updatePadding(padding: MapPadding) {
        googleMap?.setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }

    fun moveCamera(cameraUpdate: MapCameraUpdate) {
        val map = googleMap ?: return
        when (cameraUpdate) {
            is MapCameraUpdate.Move.ToLocation -> {
                val target = LatLng(cameraUpdate.location.latitude, cameraUpdate.location.longitude)
                val update = CameraUpdateFactory.newLatLngZoom(target, cameraUpdate.zoomLevel.toZoom(target.latitude))
                if (cameraUpdate.animate) map.animateCamera(update) else map.moveCamera(update)
            }
        }
    }

    /** Back to where the user stands, if the map knows it. */
    @SuppressLint("MissingPermission")
    fun recenter() {
        val map = googleMap ?: return
        val location = map.myLocation ?: return
        map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
    }

    private fun LatLng.toCoordinates() = Coordinates(latitude, longitude)
}
