package app.directions

/**
 * The box a route fits in, by its north-east and south-west corners.
 */
data class RouteBounds(
    val northEastLat: Double,
    val northEastLong: Double,
    val southWestLat: Double,
    val southWestLong: Double,
)
