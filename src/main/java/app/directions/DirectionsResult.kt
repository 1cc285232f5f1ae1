package app.directions

import com.google.android.gms.maps.model.LatLng

/**
 * A driving route as DirectionsUseCase flattens it: the encoded overview polyline, the total
 * duration (seconds) and distance (metres), both endpoints, the bounds the server gave and the
 * steps. Without bounds from the server the polyline is null and the totals are 0.
 */
data class DirectionsResult(
    val encodedPoly: String?,
    val duration: Long,
    val distance: Long,
    val start: LatLng,
    val end: LatLng,
    val boundsFromServer: RouteBounds?,
    val steps: List<RouteStep>,
)
