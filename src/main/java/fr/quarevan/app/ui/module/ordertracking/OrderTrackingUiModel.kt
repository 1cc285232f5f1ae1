package fr.quarevan.app.ui.module.ordertracking

/** What the tracking map shows next: [mapEvent] says whether the camera follows a move. */
data class OrderTrackingUiModel(val mapEvent: MapEvent) {

    /** Where the camera goes: [coordinates], zoomed as [actions] says (null keeps the zoom). */
    data class CameraTarget(val coordinates: app.model.Coordinates, val actions: map.MapEvent?)

    sealed class MapEvent {
        /** Nothing moves. */
        data object NoOp : MapEvent()

        /** The taxi moved; [firstMove] while it is still on its way to the pickup. */
        data class CameraEvent(val firstMove: Boolean) : MapEvent()
    }
}
