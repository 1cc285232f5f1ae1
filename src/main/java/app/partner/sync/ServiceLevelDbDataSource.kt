package app.partner.sync

import app.log.Logger
import app.servicelevel.ServiceLevelEnricher
import dao.AvailabilityDao
import dao.ServiceLevelAvailabilityDao
import dao.ServiceLevelDao
import dao.UserServiceLevelVehicleDao
import dao.VehicleDao
import data.db.mapper.AvailabilityDbMapperHolder
import data.db.mapper.UserDbMapper
import fr.quarevan.app.data.db.model.AvailabilityOrmLite
import fr.quarevan.app.data.db.model.ServiceLevelAvailabilityOrmLite
import fr.quarevan.app.data.db.model.ServiceLevelOrmLite
import fr.quarevan.app.data.db.model.UserServiceLevelVehicleOrmLite
import fr.quarevan.app.data.db.model.VehicleOrmLite
import fr.quarevan.app.data.model.ServiceLevel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import mixer.VehicleOptionMixer

/**
 * The service levels of the users kept in the legacy ORMLite database: the tables that
 * [ServiceLevelLoader] reads them back from and [ServiceLevelSaver] writes them to, the mappers
 * both use, and the levels last saved for each user, kept in memory by user key
 * ([serviceLevelSource], which [ServiceLevelFlow] follows).
 */
class ServiceLevelDbDataSource(
    val logger: Logger,
    /** The SERVICELEVEL table. */
    val levelDao: ServiceLevelDao,
    /** The VEHICLE table. */
    val vehicleDao: VehicleDao,
    /** The USER_SERVICELEVEL_VEHICLE table: which vehicles a user has in a service level. */
    val associationDao: UserServiceLevelVehicleDao,
    /** The AVAILABILITY table. */
    val availabilityDao: AvailabilityDao,
    /** The SERVICELEVEL_AVAILABILITY table: the booking kinds of each service level. */
    val availabilityLinkDao: ServiceLevelAvailabilityDao,
    /** Reads the stored availabilities back ([AvailabilityDbMapperHolder.availabilityMapper]). */
    val serviceLevelMapper: AvailabilityDbMapperHolder,
    /** Puts the catalogue's ride options on the vehicles read back. */
    val campaignRuleApplier: VehicleOptionMixer,
    /** Adds the names and details of the app's resources to the levels. */
    val serviceLevelEnricher: ServiceLevelEnricher,
    /** Gives the stored row of a user, which the user's vehicle links point at. */
    val userDbMapper: UserDbMapper,
    /** Where the database is read and written. */
    val ioCoroutineContext: CoroutineContext,
) {

    /** The service levels last saved, by user key (not enriched). */
    val serviceLevelSource = MutableStateFlow<Map<String, List<ServiceLevel>>>(emptyMap())

    /** The rows of one service level, as [ServiceLevelSaver] builds them before writing. */
    data class ServiceLevelEntities(
        val level: ServiceLevelOrmLite,
        val vehicles: List<VehicleOrmLite>,
        val links: List<UserServiceLevelVehicleOrmLite>,
        val availabilities: List<AvailabilityOrmLite>,
        val availabilityLinks: List<ServiceLevelAvailabilityOrmLite>,
    )
}
