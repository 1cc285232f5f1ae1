/*
 * Turns a primary-number edit into the two-number update, pairing it with the model's secondary
 * number.
 */
package app.meetingpoint.ui

import meetingpoint.MeetingPointSearchResult

internal class TransportNumberAction(
    private val onUpdate: (String, String) -> Unit,
    private val model: MeetingPointSearchResult,
) : (String) -> Unit {
    override fun invoke(transportNumber: String) {
        // Requires a Found model; any other subtype throws ClassCastException here.
        val found = model as MeetingPointSearchResult.Found
        val name = found.secondaryTransportNumber ?: ""
        onUpdate(transportNumber, name)
    }
}
