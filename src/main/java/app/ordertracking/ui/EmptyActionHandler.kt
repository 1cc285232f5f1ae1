package app.ordertracking.ui

import app.meetingpoint.MeetingPointId

/** No-op meeting point callback for the drop-off address. */
object EmptyActionHandler : (MeetingPointId) -> Unit {
    /**
     * Drop-off meeting point taps do nothing, whatever id is passed.
     */
    override fun invoke(id: MeetingPointId) {}
}
