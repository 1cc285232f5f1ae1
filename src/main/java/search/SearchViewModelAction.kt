package search

import app.model.Coordinates

/** What the address search's screen tells its shared search view model. */
sealed class SearchViewModelAction {
    /** The device reported a new position. */
    data class LocationUpdated(val coordinates: Coordinates) : SearchViewModelAction()
}
