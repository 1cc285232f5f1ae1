package app.directions

/**
 * One step of a route: where it starts and ends, its duration (seconds) and distance (metres).
 */
data class RouteStep(
    val startLat: Double,
    val startLon: Double,
    val endLat: Double,
    val endLon: Double,
    val duration: Long,
    val distance: Long,
)
