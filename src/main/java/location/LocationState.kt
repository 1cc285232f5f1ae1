package location

import app.model.Coordinates

/**
 * One position reported by the device.
 */
data class LocationState(
    val coordinates: Coordinates,
)
