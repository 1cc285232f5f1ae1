package mapaddress

import app.model.Coordinates
import mappoi.ZoomLevel

/** A move of the home map's camera. */
sealed class MapCameraUpdate {
    sealed class Move : MapCameraUpdate() {
        /** To [location] at [zoomLevel], animated or not. */
        data class ToLocation(val zoomLevel: ZoomLevel, val location: Coordinates, val animate: Boolean) : Move()
    }
}
