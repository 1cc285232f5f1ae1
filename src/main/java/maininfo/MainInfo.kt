package maininfo

import app.meetingpoint.MeetingPointId

/**
 * The head of a booking screen: its status, the passenger when the user booked for someone else,
 * the pick-up and drop-off lines, the date, and the pick-up's meeting point when a walking guide
 * leads to it.
 */
data class MainInfo(
    val status: String?,
    val passenger: String?,
    val departure: Address,
    val destination: Address?,
    val date: String?,
    val walkingGuideMeetingPointId: MeetingPointId?,
)

/** An address line of a booking, under the id of the booking address it shows. */
data class Address(val id: String, val label: String, val favoriteId: String? = null)
