/*
 * Turns a meeting-point tap on the screen into a WalkingGuide action on the fragment's view model.
 */
package fr.quarevan.app.ui.module.booking.detail

import app.meetingpoint.MeetingPointId

internal class MeetingPointClickHandler(
    private val fragment: BookingDetailFragment
) : (MeetingPointId) -> Unit {
    override fun invoke(meetingPointId: MeetingPointId) {
        fragment.viewModel.onAction(BookingDetailEvent.WalkingGuide(meetingPointId))
    }
}
