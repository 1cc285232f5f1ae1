/*
 * A closed set of events for the look-on-map screen, so a when over it can be exhaustive. Two
 * events carry no data; the rest carry coordinates, a marker model, a zoom level or a possibly
 * null meeting-point result.
 */
package fr.quarevan.app.ui.module.lookonmap

import app.model.Coordinates
import fr.quarevan.app.ui.module.lookonmap.LookOnMapUiModel.MapMarkerModel
import mappoi.ZoomLevel
import meetingpoint.MeetingPointSearchResult

sealed class LookOnMapEvent {
    data class OnLocationUpdated(val coordinates: Coordinates) : LookOnMapEvent()

    data class OnMarker(val model: MapMarkerModel) : LookOnMapEvent()
    data class OnMeetingPointResult(val result: MeetingPointSearchResult?) : LookOnMapEvent()

    data object OnMyLocation : LookOnMapEvent()

    data object Validate : LookOnMapEvent()

    data class MapPointerMoved(val latLng: Coordinates, val zoomLevel: ZoomLevel) : LookOnMapEvent()
}
