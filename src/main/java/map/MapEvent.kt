package map

/**
 * How a camera move onto a position sets the zoom: [ZoomChanged] shows a circle of [radius] metres
 * around it, [ZoomTo] goes to a zoom level; without one the zoom stays.
 */
sealed class MapEvent {
    data class ZoomChanged(val radius: Double) : MapEvent()
    data class ZoomTo(val zoom: Float) : MapEvent()
}
