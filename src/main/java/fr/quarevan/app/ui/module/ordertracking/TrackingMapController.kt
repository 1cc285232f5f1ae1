package fr.quarevan.app.ui.module.ordertracking

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import map.MapEvent
import permission.PermissionHelper
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import app.map.moveCameraToCoordinates
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import mapper.toCoordinates
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import fr.quarevan.app.R
import java.time.Duration
import androidx.core.content.ContextCompat
import app.model.Coordinates
import ordertracking.ui.FragmentHolder as MapMode
import mapper.toLatLng

/** Controller handling a [GoogleMap] and its event. */
class TrackingMapController(
    val context: Context,
    val permissionHelper: PermissionHelper,
) {

    /** Factory to create [TrackingMapController]. */
    interface TrackingMapControllerFactory {
        fun create(context: Context): TrackingMapController
    }

    val busyState = MutableStateFlow(false)

    val busy = busyState.asStateFlow()

    /**
     * Must be assigned before any marker or camera method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleMap: GoogleMap
    var mapMode: MapMode? = null
    var pickupMarker: Marker? = null
    var vehicleMarker: Marker? = null
    var isFirstMove: Boolean = true
    var lastLocation: Coordinates? = null
    var hasCentered: Boolean = false

    /**
     * Update the pickup marker on the map.
     *
     * The previous marker is always removed; a new one is only added while [isFirstMove] is set.
     *
     * @param coordinates point at which to display the pickup marker.
     */
    fun updatePickupMarker(coordinates: Coordinates) {
        val previousMarker = pickupMarker
        // Once isFirstMove is cleared, the pickup marker is removed and left null, so
        // fitCameraToMarkers stops moving the camera.
        pickupMarker = if (isFirstMove) {
            val markerOptions = MarkerOptions().apply {
                position(coordinates.toLatLng())
            }
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_tracking_pickup)
                ?.let { drawable ->
                    // Render the drawable into a bitmap usable as a marker icon.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    // The bitmap takes the drawable's intrinsic size; a drawable without one
                    // reports -1, and createBitmap throws on a non-positive size.
                    Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).run {
                        drawable.draw(Canvas(this))
                        BitmapDescriptorFactory.fromBitmap(this)
                    }
                } ?: error("No vector drawable found.")
            markerOptions.icon(icon)
            googleMap.addMarker(markerOptions).also {
                // The old marker goes only after the new one is added, so the pickup point is
                // never left unmarked in between.
                previousMarker?.remove()
            }
        } else {
            previousMarker?.remove()
            null
        }
    }

    /**
     * Only builds the options; nothing is added to the map here.
     */
    fun createVehicleMarkerOptions(coordinates: Coordinates): MarkerOptions {
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_vehicle_map_dot)
            ?.let { drawable ->
                // Render the drawable into a bitmap usable as a marker icon.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888,
                ).run {
                    drawable.draw(Canvas(this))
                    BitmapDescriptorFactory.fromBitmap(this)
                }
            } ?: error("No vector drawable found.")
        return MarkerOptions().apply {
            position(coordinates.toLatLng())
            icon(icon)
            // Centres the dot on the position; the default anchor would put the icon's bottom edge
            // there.
            anchor(0.5f, 0.5f)
        }
    }

    /** Whether the map has been handed over yet. */
    fun isMapReady(): Boolean = this::googleMap.isInitialized

    /** Moves the vehicle marker to [coordinates], adding it the first time; [lastLocation] keeps them. */
    fun updateVehicleMarker(coordinates: Coordinates) {
        lastLocation = coordinates
        vehicleMarker?.let { it.position = coordinates.toLatLng() }
            ?: run { vehicleMarker = googleMap.addMarker(createVehicleMarkerOptions(coordinates)) }
    }

    /** Move the camera onto the vehicle marker, if any. */
    fun centerOnVehicle() {
        vehicleMarker?.run {
            googleMap.moveCameraToCoordinates(
                position.toCoordinates(),
                null as MapEvent?,
                false,
                SHORT_ANIMATION_DURATION,
            )
        }
    }

    /** Fit the camera so that both the pickup and the vehicle markers are visible. */
    fun fitCameraToMarkers(animate: Boolean, duration: Duration) {
        // The camera moves only when both markers exist.
        val pickup = pickupMarker?.position ?: return
        val vehicle = vehicleMarker?.position ?: return
        val positions = LatLngBounds.builder().apply {
            include(pickup)
            include(vehicle)
        }.build()
        val update = CameraUpdateFactory.newLatLngBounds(
            positions,
            context.resources.getDimensionPixelSize(R.dimen.map_padding_for_pickup_marker),
        )
        if (animate) {
            googleMap.animateCamera(
                update,
                duration.toMillis().toInt(),
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        // Nothing to do here
                    }

                    override fun onCancel() {
                        // Nothing to do here
                    }
                },
            )
        } else {
            googleMap.moveCamera(update)
        }
    }

    companion object {
        val SHORT_ANIMATION_DURATION: Duration = Duration.ofMillis(100L)
        val LONG_ANIMATION_DURATION: Duration = Duration.ofMillis(300L)
    }
}
