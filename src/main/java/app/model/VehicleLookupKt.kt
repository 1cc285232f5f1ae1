/*
 * Finds a vehicle by id among all service levels' vehicles, throwing ApiException when none
 * matches.
 */
package app.model

import app.error.ApiException

/**
 * Removes equal duplicates while keeping first-seen order.
 */
fun List<ServiceLevel2>.flattenVehicles(): List<Vehicle2> =
        map { it.vehicles }.flatten().distinct()

fun findVehicle(vehicleId: String, services: List<ServiceLevel2>): Vehicle2 {
    val vehicles = services.flattenVehicles()
    return vehicles.firstOrNull { it.id == vehicleId } ?: throw ApiException("Cannot find vehicle with id $vehicleId")
}
