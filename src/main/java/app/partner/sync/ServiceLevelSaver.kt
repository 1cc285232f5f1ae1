/*
 * Persists a user's service levels to the local database and then publishes them to the in-memory
 * source. Each level is mapped to ORM entities: the level itself, its vehicles, the
 * user-level-vehicle links, its availabilities and the availability links. These per-level results
 * are flattened and synced one table at a time, and the input list is returned unchanged.
 */
package app.partner.sync

import app.db.syncItems
import app.error.ApiException
import fr.quarevan.app.data.db.model.ServiceLevelAvailabilityOrmLite
import fr.quarevan.app.data.db.model.ServiceLevelOrmLite
import fr.quarevan.app.data.db.model.ServiceLevelVehicleOrmLite
import fr.quarevan.app.data.db.model.UserServiceLevelVehicleOrmLite
import fr.quarevan.app.data.db.model.VehicleOrmLite
import fr.quarevan.app.data.model.ServiceLevel
import app.model.User
import data.db.mapper.AvailabilityDbMapper

class ServiceLevelSaver(private val repository: ServiceLevelDbDataSource, private val userKey: User, private val serviceLevels: List<ServiceLevel>) {
    suspend fun save(): List<ServiceLevel> {
        val user = repository.userDbMapper.toUserOrmLite(userKey)
        val mappedLevels = serviceLevels.mapIndexed { index, serviceLevel ->
            val level = ServiceLevelOrmLite(serviceLevel.id).apply {
                name = serviceLevel.name
                price = serviceLevel.price
                label = serviceLevel.label
                // The position in the input list becomes the stored order, which the loader sorts
                // on. For example, the third level is stored with order 2.
                order = index
                enabled = serviceLevel.enabled
            }
            val vehicles = serviceLevel.vehicles.map {
                VehicleOrmLite(it.id).apply {
                    type = it.type
                    optionsCanon = it.optionsCanon
                    // Null passenger counts are stored as 0.
                    minPassengerCount = it.minPassengerCount ?: 0
                    maxPassengerCount = it.maxPassengerCount ?: 0
                }
            }
            // Each link ties the user, this level and one vehicle, and copies that vehicle's
            // optionsCanon.
            val links = vehicles.map {
                UserServiceLevelVehicleOrmLite(
                    user,
                    level,
                    it
                ).apply { optionsCanon = it.optionsCanon }
            }
            val availabilities = serviceLevel.availabilities.map { AvailabilityDbMapper.toAvailabilityOrmLite(it) }
            val availabilityLinks = availabilities.map { ServiceLevelAvailabilityOrmLite(level, it) }
            ServiceLevelDbDataSource.ServiceLevelEntities(level, vehicles, links, availabilities, availabilityLinks)
        }
        val levels = mappedLevels.map { it.level }
        val vehicles = mappedLevels.flatMap { it.vehicles }
        val links = mappedLevels.flatMap { it.links }
        val availabilities = mappedLevels.flatMap { it.availabilities }
        val availabilityLinks = mappedLevels.flatMap { it.availabilityLinks }
        // A failed sync of levels, vehicles or links throws, so the later tables and the in-memory
        // source are left untouched.
        if (!repository.levelDao.syncItems(levels, false))
            throw ApiException.forEntity(ServiceLevelOrmLite::class.java, "ALL")
        if (!repository.vehicleDao.syncItems(vehicles, false))
            throw ApiException.forEntity(VehicleOrmLite::class.java, "ALL")
        if (!repository.associationDao.syncItems(links, false))
            throw ApiException.forEntity(ServiceLevelVehicleOrmLite::class.java, "ALL")
        // A failed availability sync is only logged. It skips the availability link sync without
        // throwing, so the save still completes and the source is updated.
        if (repository.availabilityDao.syncItems(availabilities, false)) {
            if (!repository.availabilityLinkDao.syncItems(availabilityLinks, false))
                throw ApiException.forEntity(ServiceLevelAvailabilityOrmLite::class.java, "ALL")
        } else {
            repository.logger.error("Error inserting service level availability associations", null)
        }
        // Replaces only this user's entry in a copy of the map and assigns the copy, so collectors
        // of the source receive a new map state.
        repository.serviceLevelSource.value = repository.serviceLevelSource.value.toMutableMap().apply { put(userKey.key, serviceLevels) }
        return serviceLevels
    }
}
