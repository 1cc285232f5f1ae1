package region

import app.model.Coordinates

/** The four corners of what the map shows (far: top of the screen, near: bottom). */
data class VisibleRegionUiModel(
    val farLeft: Coordinates,
    val nearLeft: Coordinates,
    val farRight: Coordinates,
    val nearRight: Coordinates,
) {
    /** The middle of the region, where the map's pointer stands. */
    val center: Coordinates
        get() = Coordinates(
            (farLeft.latitude + nearLeft.latitude + farRight.latitude + nearRight.latitude) / 4,
            (farLeft.longitude + nearLeft.longitude + farRight.longitude + nearRight.longitude) / 4,
        )
}
