package app.ui.animation2

import android.content.Context
import app.log.Logger
import app.map3.RouteAnimator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.map.MapMarker
import kotlinx.coroutines.Job

/**
 * Draws the home map's markers and keeps what it drew ([state]) so that the next render can tell
 * what changed; [markerFactory] turns each kind of marker into the map's marker options.
 */
class MarkersController(private val context: Context, appLogger: Logger) {

    /** Logs what could not be drawn. */
    class MarkerLogger(private val logger: Logger) {
        fun error(message: String) = logger.warn("MarkersController", message)
    }

    val logger = MarkerLogger(appLogger)


    /** What is on the map now: the markers by what they show, the pointers, the trip and route. */
    class State {
        val markers: MutableMap<MapMarker, Marker> = mutableMapOf()
        val pointers: MutableList<Marker> = mutableListOf()
        var pickUpMarker: Marker? = null
        var dropOffMarker: Marker? = null
        var route: RouteAnimator? = null

        /** Removes the trip's markers and its route. */
        fun clearRoute() {
            pickUpMarker?.remove()
            pickUpMarker = null
            dropOffMarker?.remove()
            dropOffMarker = null
            route?.let {
                it.animator.removeAllListeners()
                it.animator.cancel()
                it.polyline?.remove()
            }
            route = null
        }
    }

    /** Turns a marker into the options it is drawn with. */
    fun interface MarkerFactory {
        fun create(marker: MapMarker): MarkerOptions
    }

    val state = State()

    /** The job that places the labels beside the trip's markers, if one runs. */
    var labelJob: Job? = null

    val markerFactory = MarkerFactory { marker ->
        val options = MarkerOptions().position(LatLng(marker.position.latitude, marker.position.longitude))
        when (marker) {
            is MapMarker.Poi -> options.icon(marker.icon)
            is MapMarker.Favorite -> options.icon(marker.icon)
            is MapMarker.Taxi -> options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_vehicle_map_dot)).rotation(marker.rotation).flat(true)
            is MapMarker.OrderAddress.PickUp -> options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_tracking_pickup)).title(marker.title)
            is MapMarker.OrderAddress.DropOff -> options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_drop_off)).title(marker.title)
        }
    }

    /**
     * Draws [marker] with [factory], anchored at the middle of its bottom edge unless [anchorY]
     * says otherwise, and tags it with the marker so that a tap finds it; null if it fails.
     */
    fun addMarker(googleMap: GoogleMap, factory: MarkerFactory, marker: MapMarker, anchorY: Float = 1f): Marker? =
        try {
            googleMap.addMarker(factory.create(marker).anchor(0.5f, anchorY))?.also { it.tag = marker }
        } catch (e: RuntimeException) {
            logger.error("Unable to draw $marker: $e")
            null
        }

    private fun MarkerOptions.icon(icon: MapMarker.Icon): MarkerOptions = when (icon) {
        is MapMarker.Icon.Drawable -> icon(BitmapDescriptorFactory.fromResource(icon.resId))
    }
}
