package meetingpoint

import timing.OrderTiming

/**
 * Asks for the meeting point of the POI [poiId] picked on the map: when the ride is, the meeting
 * point and the transport number chosen so far.
 */
data class MeetingPointSearchRequest(
    val poiId: String,
    val timing: OrderTiming,
    val meetingPointId: String?,
    val number: String?,
    val origin: String?,
)
