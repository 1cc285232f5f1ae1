package app.ordertracking.ui

import app.meetingpoint.MeetingPointId

/**
 * Adapter that bridges a no-arg callback to the (MeetingPointId) -> Unit signature of the pickup
 * address field. The meeting point ID parameter is ignored.
 */
class ClickCallbackAdapter(private val onClick: () -> Unit) : (MeetingPointId) -> Unit {
    /**
     * The id is dropped, so every meeting point tap runs the same callback.
     */
    override fun invoke(id: MeetingPointId) { onClick() }
}
