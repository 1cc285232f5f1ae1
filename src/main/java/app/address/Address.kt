package app.address

import app.meetingpoint.MeetingPointId

/**
 * An address as a booking screen shows it: its line and, for a pickup at a meeting point, the
 * point whose walking guide leads there.
 */
data class Address(
    val label: String,
    val meetingPointId: MeetingPointId? = null,
)
