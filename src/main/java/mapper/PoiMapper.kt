package mapper

import app.model.Destination
import app.model.Poi
import meetingpoint.MeetingPointSearchResult

/** Maps POIs for the screens; the booking edition holds it and asks it nothing yet. */
class PoiMapper {
    /** [poi] as a place with the meeting point picked in the picker (and its flight or train). */
    fun map(poi: Poi, result: MeetingPointSearchResult): Destination =
        Destination.OnPoi(
            poi,
            poi.meetingPoints.firstOrNull { it.id == result.id },
            (result as? MeetingPointSearchResult.Transport)?.information,
        )
}
