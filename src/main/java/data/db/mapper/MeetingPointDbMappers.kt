package data.db.mapper

/**
 * The user-POI meeting-point mapper as the generated graph provides it (MeetingPointDbMappersProvider),
 * holding the meeting point mapper beside it.
 */
internal class MeetingPointDbMappers(
    val meetingPointDbMapper: MeetingPointDbMapper
) : UserPoiMeetingPointDbMapper()
