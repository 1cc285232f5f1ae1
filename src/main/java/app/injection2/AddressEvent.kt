package app.injection2

import app.mapevent.MapEvent
import app.model.Coordinates

/** What the screens tell [AddressViewModel]. */
sealed class AddressEvent {

    /** Sent by a screen itself, not by the map. */
    sealed class Ui : AddressEvent() {
        /** The screen started: the pick-up shown is the one the order holds. */
        data object Triggered : Ui()
    }

    /** Sent about the map's camera. */
    sealed class Camera : AddressEvent() {
        /** Back to the user's position. */
        data object Recenter : Camera()
    }

    /** Sent when the map stops under its pointer. */
    sealed class Pointer : AddressEvent() {
        /** The place under the pointer is at [coordinates], at the camera's [zoomLevel]. */
        data class MapPointerMoved(val coordinates: Coordinates, val zoomLevel: MapEvent.Camera.ZoomLevel) : Pointer()
    }
}
