package app.model

import java.time.ZonedDateTime

/**
 * The live state of a ride, as the follow service gives it (by the ride's course token): its
 * status and times, the driver once one is assigned, where the taxi is, and whether the ride is
 * paid or cancelled.
 */
data class FollowDetails(
    val followFlags: FollowFlags,
    /** Null while no driver is assigned. */
    val driver: DriverInfo?,
    /** Null while the taxi's position is unknown. */
    val coordinates: Coordinates?,
    val schedule: Schedule2,
) {

    /**
     * The ride's status and the taxi's, when it will pick up ([eta] in minutes, -1 when unknown)
     * and when it was ordered.
     */
    data class FollowFlags(
        val status: Booking.BookingState,
        val taxiStatus: TaxiState,
        val pickupTime: ZonedDateTime?,
        val eta: Int,
        val createdTime: ZonedDateTime?,
    )

    data class DriverInfo(
        val id: Int,
        val name: String?,
        val phone: String?,
        val photo: String?,
    )

    /** The taxi's position in decimal degrees. */
    data class Coordinates(
        val lat: Double,
        val lng: Double,
    )

    /** Whether the ride has been paid, and whether it was cancelled. */
    data class Schedule2(
        val paid: Boolean,
        val cancelled: Boolean,
    )
}
