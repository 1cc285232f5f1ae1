package mapper

import app.model.Coordinates
import com.google.android.gms.maps.model.LatLng

/**
 * Conversions between the app's coordinates and the map's LatLng; degrees are copied unchanged.
 */
fun Coordinates.toLatLng(): LatLng = LatLng(latitude, longitude)

fun LatLng.toCoordinates(): Coordinates = Coordinates(latitude = latitude, longitude = longitude)
