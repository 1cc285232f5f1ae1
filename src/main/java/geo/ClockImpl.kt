package geo

import app.model.Coordinates
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Great-circle geometry on a spherical earth: distances by the haversine formula and initial
 * bearings.
 */
class ClockImpl : DistanceComputer {

    /**
     * Great-circle distance in metres between [from] and [to] (haversine, mean earth radius).
     */
    override fun distance(from: Coordinates, to: Coordinates): Float {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(to.longitude - from.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        // min() guards against rounding pushing h just above 1 for antipodal points.
        return (2 * EARTH_RADIUS_METERS * asin(min(1.0, sqrt(h)))).toFloat()
    }

    /**
     * Initial bearing in degrees from [from] towards [to], east of true north, in (-180, 180]:
     * 0 is north, 90 east, -90 west.
     */
    fun bearing(from: Coordinates, to: Coordinates): Float {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLng = Math.toRadians(to.longitude - from.longitude)
        val y = sin(dLng) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLng)
        return Math.toDegrees(atan2(y, x)).toFloat()
    }

    private companion object {
        const val EARTH_RADIUS_METERS = 6_371_008.8
    }
}
