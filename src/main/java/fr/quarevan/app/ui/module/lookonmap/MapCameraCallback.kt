package fr.quarevan.app.ui.module.lookonmap

import com.google.android.gms.maps.GoogleMap
import mapper.toCoordinates
import mappoi.ZoomLevel
import kotlin.math.cos
import kotlin.math.pow

/** Asks the view model for the address under the pointer, where the user left [googleMap]'s camera. */
class MapCameraCallback(
    private val fragment: LookOnMapFragment,
    private val googleMap: GoogleMap,
) {
    fun onPointerMoved() {
        val position = googleMap.cameraPosition
        val target = position.target
        fragment.viewModel.onEvent(LookOnMapEvent.MapPointerMoved(target.toCoordinates(), zoomLevel(target.latitude, position.zoom)))
    }

    private companion object {
        /** The width in metres the map shows at [zoom] (the inverse of [ZoomLevel.toZoom]). */
        fun zoomLevel(latitude: Double, zoom: Float) =
            ZoomLevel.Meters((156543.03392 * cos(Math.toRadians(latitude)) * 512.0 / 2.0.pow(zoom.toDouble())).toFloat())
    }
}
