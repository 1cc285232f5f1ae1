/*
 * Rebuilds a user's service levels from the local database. Every stored level is read and sorted
 * by its order field. For each level, the user's linked vehicles and the level's availabilities
 * are queried and turned into domain objects. Vehicles are stamped with the level id and with
 * booking flags derived from the availabilities, campaign rules are applied to each vehicle, and
 * the whole list is enriched before it is returned.
 */
package app.partner.sync

import android.util.Log
import app.error.ApiException
import fr.quarevan.app.data.db.model.ServiceLevelOrmLite
import fr.quarevan.app.data.db.model.UserServiceLevelVehicleOrmLite
import fr.quarevan.app.data.model.ServiceLevel
import kotlinx.coroutines.CoroutineScope
import app.model.Availability
import app.model.CampaignRule
import app.model.User
import app.model.Vehicle2 as Vehicle

class ServiceLevelLoader(private val repository: ServiceLevelDbDataSource, private val userKey: User, private val campaignRules: List<CampaignRule>) {
    suspend fun load(scope: CoroutineScope): List<ServiceLevel> {
        val user = repository.userDbMapper.toUserOrmLite(userKey)
        val levels = repository.levelDao.dao.queryForAll()
        // A null or empty level table is an error, not an empty result.
        if (levels.isNullOrEmpty()) {
            throw ApiException.forOperation(ServiceLevelOrmLite::class.java, ApiException.ErrorOperation.GET, "ALL")
        }
        val sortedLevels = levels.sortedWith(ServiceLevelOrderComparator())
        val serviceLevels = mutableListOf<ServiceLevel>()
        sortedLevels.forEach { level ->
            // Vehicles linked to both the user and the service level
            val pairs = if (level == null) {
                Log.w("we.e", "Can't find relation with null parameters")
                null
            } else {
                val queryBuilder = repository.associationDao.dao.queryBuilder()
                // Matches association rows on both the user and the level, so another user's
                // vehicles for the same level are excluded.
                queryBuilder.where().eq("first_id", user).and().eq("second_id", level)
                repository.associationDao.dao.query(queryBuilder.prepare())
            }
            val vehicles = if (!pairs.isNullOrEmpty()) {
                pairs.sortedWith(VehicleOrderComparator())
                    .mapNotNull {
                        val vehicle = it.vehicle
                        if (vehicle == null) {
                            null
                        } else {
                            // Builds the vehicle with an empty second field, the level id and
                            // false flags. Its optionsCanon is then replaced by the value stored
                            // on the link row, so the per-user options override the vehicle's own.
                            Vehicle(
                                vehicle.id, "", level.id, vehicle.type ?: "", vehicle.optionsCanon ?: "", emptyList(),
                                vehicle.minPassengerCount, vehicle.maxPassengerCount, false, false
                            ).copy(optionsCanon = it.optionsCanon)
                        }
                    }
            } else {
                emptyList()
            }
            // Links with a null availability are dropped, and a null query result becomes an empty
            // list.
            val availabilities = repository.availabilityLinkDao.dao.queryForEq("first_id", level)
                ?.mapNotNull { link -> link.availability?.let { repository.serviceLevelMapper.availabilityMapper.toAvailability(it) } }
                ?: emptyList()
            // IMMEDIATE sets hasQuote and LATER sets hasBook. For example, a level with only a
            // LATER availability gives hasQuote false and hasBook true.
            val immediate = availabilities.any { it.kind == Availability.BookingTypeKind.IMMEDIATE }
            val later = availabilities.any { it.kind == Availability.BookingTypeKind.LATER }
            // Every vehicle carries its service level and the level's booking availability
            val levelVehicles = vehicles.map {
                it.copy(
                    code = level.id,
                    hasQuote = immediate,
                    hasBook = later
                )
            }
            val serviceLevel = ServiceLevel(level.id, level.name, level.label, level.enabled, level.price, levelVehicles, availabilities)
            // The level is built first with the unmixed vehicles, then copied so that each vehicle
            // has gone through the campaign rules mix.
            serviceLevels.add(serviceLevel.copy(vehicles = levelVehicles.map { repository.campaignRuleApplier.mix(it, campaignRules) }))
        }
        return repository.serviceLevelEnricher.enrichServiceLevels(serviceLevels)
    }

    class ServiceLevelOrderComparator : Comparator<ServiceLevelOrmLite> {
        override fun compare(o1: ServiceLevelOrmLite, o2: ServiceLevelOrmLite): Int {
            // compareValues sorts a null order before any non-null order.
            return compareValues(o1.order, o2.order)
        }
    }

    class VehicleOrderComparator : Comparator<UserServiceLevelVehicleOrmLite> {
        override fun compare(o1: UserServiceLevelVehicleOrmLite, o2: UserServiceLevelVehicleOrmLite): Int {
            return compareValues(o1.order, o2.order)
        }
    }
}
