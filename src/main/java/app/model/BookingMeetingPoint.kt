package app.model

import java.io.Serializable

/**
 * Only id is required, and label and pickupPoint may be null.
 */
data class BookingMeetingPoint(
        val id: String,
        val label: String?,
        val pickupPoint: String?
) : Serializable
