package mappoi

import kotlin.math.cos
import kotlin.math.ln

/** How close the map looks. */
sealed class ZoomLevel {
    /** Close enough that about [meters] show across the map. */
    data class Meters(val meters: Float) : ZoomLevel()

    /** The map's zoom at [latitude] (Web Mercator: 256 px tiles, a 512 px wide view). */
    fun toZoom(latitude: Double): Float = when (this) {
        is Meters -> (ln(EQUATOR_METERS_PER_PIXEL * cos(Math.toRadians(latitude)) * VIEW_PIXELS / meters) / ln(2.0)).toFloat()
    }

    private companion object {
        const val EQUATOR_METERS_PER_PIXEL = 156543.03392
        const val VIEW_PIXELS = 512.0
    }
}
