package homemap

import app.model.Coordinates

/** What the home map's connect check is told: the user moved, came back, asked again or retried. */
sealed class MapAction {
    data class MoveToLocation(val coordinates: Coordinates) : MapAction()
    data object Back : MapAction()
    data object Refresh : MapAction()
    data object Retry : MapAction()
}
