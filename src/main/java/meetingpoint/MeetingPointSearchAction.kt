package meetingpoint

/** What the user does on the meeting-point picker. */
sealed class MeetingPointSearchAction {
    /** The meeting point [result] is tapped. */
    data class MeetingPointSelected(val result: MeetingPointSearchResult) : MeetingPointSearchAction()
}
