/*
 * Extension functions on GoogleMap that turn the centre of an on-screen view into map coordinates,
 * move the camera according to a MapEvent, and apply a fixed style with every control and gesture
 * switched off. moveCameraToCoordinates builds a CameraUpdate from the event and passes it to the
 * moveCamera overload, which chooses between animated and instant movement.
 */
package app.map

import android.content.Context
import android.graphics.Point
import android.widget.ImageView
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import map.MapEvent
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.model.MapStyleOptions
import fr.quarevan.app.R
import app.model.Coordinates
import mapper.toLatLng
import java.time.Duration

fun GoogleMap.getCoordinatesAtView(view: ImageView): Coordinates {
    // getLocationOnScreen fills the array with the view's top-left corner in pixels, and half the
    // width and height is added to reach its centre: a 40x60 view at (100, 200) gives (120, 230),
    // which the projection converts to latitude and longitude.
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val x = location[0] + view.width / 2
    val y = location[1] + view.height / 2
    val latLng = projection.fromScreenLocation(Point(x, y))
    return Coordinates(latitude = latLng.latitude, longitude = latLng.longitude)
}

fun GoogleMap.moveCamera(cameraUpdate: CameraUpdate, animate: Boolean, duration: Duration?) {
    // Animated with an explicit duration truncated to whole milliseconds, animated with the
    // default duration when none is given, or an immediate jump.
    if (animate) {
        if (duration != null) {
            animateCamera(cameraUpdate, duration.toMillis().toInt(), null)
        } else {
            animateCamera(cameraUpdate, null)
        }
    } else {
        moveCamera(cameraUpdate)
    }
}

fun GoogleMap.moveCameraToCoordinates(coordinates: Coordinates, event: MapEvent?, animate: Boolean, duration: Duration?) {
    // Radius events fit a box reaching radius metres north, east, south and west of the point,
    // with zero padding; ZoomTo sets an explicit zoom; null or any other event recentres and keeps
    // the current zoom.
    val amount = when (event) {
        is MapEvent.ZoomChanged -> {
            // Bounds enclosing a circle of the given radius around the coordinates
            val latLng = coordinates.toLatLng()
            val bounds = LatLngBounds.Builder()
                .include(SphericalUtil.computeOffset(latLng, event.radius, 0.0))
                .include(SphericalUtil.computeOffset(latLng, event.radius, 90.0))
                .include(SphericalUtil.computeOffset(latLng, event.radius, 180.0))
                .include(SphericalUtil.computeOffset(latLng, event.radius, 270.0))
                .build()
            CameraUpdateFactory.newLatLngBounds(bounds, 0)
        }
        is MapEvent.ZoomTo -> {
            CameraUpdateFactory.newLatLngZoom(coordinates.toLatLng(), event.zoom)
        }
        else -> {
            CameraUpdateFactory.newLatLng(coordinates.toLatLng())
        }
    }

    this.moveCamera(amount, animate, duration)
}

fun GoogleMap.applyMapStyle(context: Context) {
    setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))
    this.isTrafficEnabled = false
    // With scroll, zoom, rotate and tilt gestures disabled, camera changes have to come from code
    // such as moveCamera.
    with(uiSettings) {
        isZoomControlsEnabled = false
        isMyLocationButtonEnabled = false
        isMapToolbarEnabled = false
        isIndoorLevelPickerEnabled = false
        isRotateGesturesEnabled = false
        isScrollGesturesEnabled = false
        isTiltGesturesEnabled = false
        isZoomGesturesEnabled = false
    }
}
