/*
 * Converts a RestLatLog into Coordinates by copying latitude and longitude unchanged.
 */
package app.data.mapper

import app.model.Coordinates
import fr.quarevan.app.data.net.entity.location.RestLatLog

fun RestLatLog.toLatLng(mapper: FlagProvider): Coordinates {
    return Coordinates(
        latitude = latitude,
        longitude = longitude
    )
}
