package data.db.mapper

/**
 * Bundles the meeting point mapper into a single dependency.
 */
internal class MeetingPointDbMappers(
    val meetingPointDbMapper: MeetingPointDbMapper
)
