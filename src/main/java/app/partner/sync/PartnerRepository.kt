/*
 * Stores a list of partners for a user in the local database through DAOs and ORM entities, reads
 * them back, and prunes the user's service links that no longer resolve. savePartners runs three
 * IO blocks one after another: first partners and their countries, then services with everything
 * hanging off them, then cities and the partner-city links. loadPartner starts from the user's
 * service links and asks the mapper to rebuild partners, passing lambdas that fetch each service's
 * restrictions and vehicles and each partner's cities. checkUserServices is the cleanup step: it
 * deletes links whose service or partner row cannot be found. The class keeps no state beyond its
 * injected DAOs, mappers and the IO context, and runs its DAO work inside that context.
 */
package app.partner.sync

import dao.CityDao
import dao.CountryDao
import dao.PartnerCityDao
import dao.PartnerDao
import dao.PartnerServiceDao
import dao.PartnerServiceVehicleDao
import dao.ScheduleRestrictionDao
import dao.UserDao
import dao.UserPartnerServiceDao
import dao.VehicleDao
import app.db.syncItems
import app.model.User
import data.db.mapper.CityDbMapper
import data.db.mapper.CountryDbMapper
import data.db.mapper.PartnerDbMapper
import data.db.mapper.ScheduleVehicleDbMappers as PartnerServiceDbMapper
import data.db.mapper.PartnerDbMappers as UserPartnerServiceDbMapper
import data.db.mapper.VehicleDbMapper
import data.schedule.ScheduleRestrictionDbMapper
import fr.quarevan.app.data.db.model.CityOrmLite
import fr.quarevan.app.data.db.model.CountryOrmLite
import fr.quarevan.app.data.db.model.PartnerCityOrmLite
import fr.quarevan.app.data.db.model.PartnerServiceOrmLite
import fr.quarevan.app.data.db.model.PartnerServiceVehicleOrmLite
import fr.quarevan.app.data.db.model.ScheduleRestrictionOrmLite
import fr.quarevan.app.data.db.model.UserPartnerServiceOrmLite
import fr.quarevan.app.data.db.model.VehicleOrmLite
import fr.quarevan.app.data.model.Partner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class PartnerRepository(
	private val vehicleDao: VehicleDao,
	private val userDao: UserDao,
	private val partnerDao: PartnerDao,
	private val serviceDao: PartnerServiceDao,
	private val partnerCityDao: PartnerCityDao,
	private val serviceVehicleDao: PartnerServiceVehicleDao,
	private val userServiceDao: UserPartnerServiceDao,
	private val scheduleRestrictionDao: ScheduleRestrictionDao,
	private val cityDao: CityDao,
	private val countryDao: CountryDao,
	private val partnerDbMapper: PartnerDbMapper,
	private val partnerServiceDbMapper: PartnerServiceDbMapper,
	private val cityDbMapper: CityDbMapper,
	private val scheduleRestrictionDbMapper: ScheduleRestrictionDbMapper,
	private val vehicleDbMapper: VehicleDbMapper,
	private val countryDbMapper: CountryDbMapper,
	private val userPartnerServiceDbMapper: UserPartnerServiceDbMapper,
	private val ioCoroutineContext: CoroutineContext
) {

	/**
	 * The user must already have a stored row, or requireNotNull throws IllegalArgumentException
	 * before anything is written. The same user object passed in is returned unchanged.
	 */
	suspend fun savePartners(partners: List<Partner>, user: User): User {
		val userEntity = requireNotNull(userDao.findById(user.key))
		withContext(ioCoroutineContext) {
			val partnerEntities = partners.map(partnerDbMapper::toOrmLite)
			partnerDao.syncItems(partnerEntities, unmapAssociation = false)
			// One country is taken per partner entity, so partners sharing a country pass that
			// country more than once.
			countryDao.syncItems(partnerEntities.map { it.country }, unmapAssociation = false)
		}
		withContext(ioCoroutineContext) {
			// These lists gather rows across all partners, so each DAO receives a single syncItems
			// call per table.
			val serviceEntities = mutableListOf<PartnerServiceOrmLite>()
			val userServiceEntities = mutableListOf<UserPartnerServiceOrmLite>()
			val scheduleRestrictionsEntities = mutableListOf<ScheduleRestrictionOrmLite>()
			val vehiclesEntities = mutableListOf<VehicleOrmLite>()
			val serviceVehicleEntities = mutableListOf<PartnerServiceVehicleOrmLite>()
			partners.forEach { partner ->
				serviceEntities += partner.services.map {
					val entity = PartnerServiceOrmLite(it.key).apply {
						code = it.code
						name = it.name
						availableImmediateOrder = it.availableImmediateOrder
						availableInAdvanceOrder = it.availableInAdvanceOrder
					}
					// Each service gets exactly one link to the user, and the link's partner is a
					// fresh mapping of the owning partner rather than the entity built in the
					// first block.
					userServiceEntities += UserPartnerServiceOrmLite(userEntity, entity).apply {
						this.partner = partnerDbMapper.toOrmLite(partner)
					}
					scheduleRestrictionsEntities += it.scheduleRestrictions
						.map { scheduleRestriction ->
							ScheduleRestrictionOrmLite("${it.key}_${scheduleRestriction.type}_${scheduleRestriction.key}").apply {
								startTime = scheduleRestriction.start.time.toString()
								startDay = scheduleRestriction.start.day.toString()
								endTime = scheduleRestriction.end.time.toString()
								endDay = scheduleRestriction.end.day.toString()
								// The type is stored as its enum ordinal, so reordering the enum's
								// constants would change what stored rows mean.
								type = scheduleRestriction.type.ordinal
								service = entity
							}
						}
					// Each vehicle is mapped twice, once for the vehicle table and once inside its
					// service link. A vehicle offered by two services therefore appears twice in
					// vehiclesEntities.
					vehiclesEntities += it.vehicles.map(VehicleDbMapper::toVehicleOrmLite)
					serviceVehicleEntities += it.vehicles.map { vehicle ->
						PartnerServiceVehicleOrmLite(entity, VehicleDbMapper.toVehicleOrmLite(vehicle))
					}
					entity
				}
			}
			// Services are synced first, then the user links, restrictions, vehicles and
			// service-vehicle links that point at them.
			serviceDao.syncItems(serviceEntities, unmapAssociation = false)
			userServiceDao.syncItems(userServiceEntities, unmapAssociation = false)
			scheduleRestrictionDao.syncItems(scheduleRestrictionsEntities,unmapAssociation = false)
			vehicleDao.syncItems(vehiclesEntities,unmapAssociation = false)
			serviceVehicleDao.syncItems(serviceVehicleEntities, unmapAssociation = false)
		}
		withContext(ioCoroutineContext) {
			val cityEntities = mutableListOf<CityOrmLite>()
			val partnerCityEntities = mutableListOf<PartnerCityOrmLite>()
			partners.forEach { partner ->
				cityEntities += partner.cities.map { city ->
					val countryModel = city.country
					val entity = CityOrmLite(city.id).apply {
						name = city.name
						latitude = city.latitude
						longitude = city.longitude
						// The city's country is built inline from the city model, not through
						// countryDbMapper.
						country = CountryOrmLite(countryModel.id).apply {
							code = countryModel.code
							name = countryModel.name
						}
					}
					// As with the user links, the partner side of each partner-city link is mapped
					// again from the model.
					partnerCityEntities += PartnerCityOrmLite(partnerDbMapper.toOrmLite(partner), entity)
					entity
				}
			}
			cityDao.syncItems(cityEntities, unmapAssociation = false)
			partnerCityDao.syncItems(partnerCityEntities, unmapAssociation = false)
		}
		return user
	}

	/**
	 * The partners stored for [user]: the partners of the services the user is linked to, each
	 * with those services (their schedule restrictions and vehicles) and its cities. None for a
	 * user without a stored row.
	 */
	suspend fun loadPartner(user: User): List<Partner> = withContext(ioCoroutineContext) {
		// A user with no stored row yields an empty list, and no other query runs.
		val userEntity = userDao.findById(user.key) ?: return@withContext emptyList()
		userPartnerServiceDbMapper.toPartners(
			userServiceDao.findRelated(userEntity).orEmpty(),
			scheduleRestrictionsOf = { service -> scheduleRestrictionDao.dao.queryForEq(COLUMN_SERVICE, service) },
			vehiclesOf = { service -> serviceVehicleDao.findRelated(service).orEmpty().mapNotNull { it.vehicle } },
			citiesOf = { partner -> partnerCityDao.findRelated(partner).orEmpty().mapNotNull { it.city } },
		)
	}

	/**
	 * Drops the links of [user] to partner services whose service or partner row is no longer
	 * stored, so that the user keeps only partners that can be read back. Nothing for a user
	 * without a stored row.
	 */
	suspend fun checkUserServices(user: User) {
		withContext(ioCoroutineContext) {
			val userEntity = userDao.findById(user.key) ?: return@withContext
			// A link counts as an orphan when its service or partner reference is null or has a
			// null id, or when findById finds no row for that id.
			val orphans = userServiceDao.findRelated(userEntity).orEmpty().filter { link ->
				link.partnerService?.id?.let(serviceDao::findById) == null ||
					link.partner?.id?.let(partnerDao::findById) == null
			}
			// The delete is issued only when at least one orphan was found.
			if (orphans.isNotEmpty()) {
				userServiceDao.dao.delete(orphans)
			}
		}
	}

	private companion object {
		/** The column of a schedule restriction that points at its partner service. */
		const val COLUMN_SERVICE = "service"
	}
}
