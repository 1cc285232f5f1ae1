package units

/**
 * A distance in metres, as the configuration gives the radar refresh distance, the address
 * proximity radii and the expected geolocation accuracy; stored and compared as a plain Float.
 */
typealias Distance = Float
