/*
 * Describes one taxi: its id and state are required, while its code, position, vehicle details,
 * last update time and driver name may be null.
 */
package app.model

import java.time.ZonedDateTime

/**
 * Only token has a default (null), so callers must pass all other fields.
 */
data class Taxi(
    val id: String,
    val code: String?,
    val location: Coordinates?,
    val vehicleBrand: String?,
    val vehicleColor: String?,
    val vehiclePlateNumber: String?,
    val state: TaxiState,
    val lastUpdateTime: ZonedDateTime?,
    val driverFirstName: String?,
    val token: String? = null,
    val serviceLevelId: ServiceLevelIdKt?,
    val optionIds: List<String>?,
)
