package app.mapevent

/** What the home map reports about itself. */
sealed class MapEvent {
    sealed class Camera : MapEvent() {
        /** The camera's zoom level when the event was sent. */
        data class ZoomLevel(val value: Float) : Camera()
    }
}
