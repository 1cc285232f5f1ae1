package mappoi

import app.model.Coordinates
import app.model.Poi
import geo.DistanceComputer

/**
 * Which POIs the map shows: all but the events, and the events only within [radius] of [center]
 * (none without a center or a radius).
 */
class DisplayingMapPoiHandler(private val distanceComputer: DistanceComputer) {

    fun getDisplayedPois(center: Coordinates?, radius: Float?, pois: List<Poi>): List<Poi> =
        pois.filter { poi ->
            poi.type != Poi.PoiType.EVENT ||
                (center != null && radius != null && distanceComputer.distance(center, poi.address.coordinates) <= radius)
        }
}
