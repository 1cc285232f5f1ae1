package fr.quarevan.app.data.net.entity.booking

import com.squareup.moshi.JsonClass

/**
 * JSON reply of follow/{token}: the ride's state (status, taxi status, pickup and creation times
 * as ISO zoned date-times, ETA in minutes), the driver, the taxi's position, the paid/cancelled
 * flags and the vehicle.
 */
@JsonClass(generateAdapter = true)
data class RestFollow(
    val details: Details,
    val driver: Driver?,
    val position: Position?,
    val flags: Flags,
    val vehicle: Vehicle?,
) {
    @JsonClass(generateAdapter = true)
    data class Details(
        val status: String?,
        val taxiStatus: String?,
        val pickupTime: String?,
        val eta: Double?,
        val createdTime: String?,
    )

    /**
     * id 0 stands for "no driver yet".
     */
    @JsonClass(generateAdapter = true)
    data class Driver(
        val id: Int,
        val name: String?,
        val phone: String?,
        val photo: String?,
    )

    @JsonClass(generateAdapter = true)
    data class Position(
        val latitude: Double,
        val longitude: Double,
    )

    @JsonClass(generateAdapter = true)
    data class Flags(
        val paid: Boolean,
        val cancelled: Boolean,
    )

    @JsonClass(generateAdapter = true)
    data class Vehicle(
        val code: Int,
        val brand: String?,
        val color: String?,
        val plate: String?,
    )
}
