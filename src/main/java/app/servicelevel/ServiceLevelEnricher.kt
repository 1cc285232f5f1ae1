/*
 * Fills in names and vehicle details on service levels from the session's item list.
 * enrichServiceLevels refreshes the session once, then matches each service level, and each of its
 * vehicles, to an item by id.
 */
package app.servicelevel

import app.model.ServiceLevelCategoryId
import app.model.Vehicle2
import app.service.SessionService
import fr.quarevan.app.data.model.ServiceLevel

class ServiceLevelEnricher(
    val resourceRepository: SessionService,
) {

    suspend fun enrichServiceLevels(serviceLevels: List<ServiceLevel>): List<ServiceLevel> {
        // Fetched once per call. If the session or its items are null, every lookup below gives
        // null, so each level is returned unchanged.
        val allServiceLevels = resourceRepository.refreshSession()?.items

        return serviceLevels.map { serviceLevel ->
            val categoryName = allServiceLevels
                ?.find { it.id == serviceLevel.id }
                ?.name

            // Each vehicle takes its parent level's name, not its own. An unmatched vehicle gets a
            // null categoryId, details and description.
            val updatedVehicles = serviceLevel.vehicles.map { vehicle ->
                val fullyFetchedVehicle = allServiceLevels?.find { it.id == vehicle.id }
                val categoryId = fullyFetchedVehicle?.let { ServiceLevelCategoryId(it.categoryId) }
                vehicle.copy(
                    name = categoryName.orEmpty(),
                    categoryId = categoryId,
                    details = Vehicle2.Details(
                        speech = fullyFetchedVehicle?.title,
                        title = fullyFetchedVehicle?.description
                    ),
                    description = fullyFetchedVehicle?.capacity,
                )
            }
            // The service level is only updated when a non-blank name was found
            if (!categoryName.isNullOrBlank()) {
                serviceLevel.copy(
                    name = categoryName,
                    vehicles = updatedVehicles
                )
            } else {
                serviceLevel
            }
        }
    }
}
