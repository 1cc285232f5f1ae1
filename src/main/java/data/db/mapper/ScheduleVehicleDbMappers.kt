package data.db.mapper

import data.schedule.ScheduleRestrictionDbMapper
import fr.quarevan.app.data.db.model.PartnerServiceOrmLite
import fr.quarevan.app.data.db.model.ScheduleRestrictionOrmLite
import fr.quarevan.app.data.db.model.VehicleOrmLite
import fr.quarevan.app.data.model.PartnerService

/**
 * Holds the schedule-restriction and vehicle mappers, and reads a stored partner service back with
 * them.
 */
class ScheduleVehicleDbMappers(private val scheduleRestrictionDbMapper: ScheduleRestrictionDbMapper,
                               private val vehicleDbMapper: VehicleDbMapper) {

    /** The partner service of [entity], with its stored schedule restrictions and vehicles. */
    fun toPartnerService(
        entity: PartnerServiceOrmLite,
        scheduleRestrictions: List<ScheduleRestrictionOrmLite>,
        vehicles: List<VehicleOrmLite>,
    ) = PartnerService(entity.id).apply {
        code = entity.code
        name = entity.name
        availableImmediateOrder = entity.availableImmediateOrder
        availableInAdvanceOrder = entity.availableInAdvanceOrder
        this.vehicles = vehicles.map { VehicleDbMapper.toVehicle(it) }
        this.scheduleRestrictions = scheduleRestrictions.map(scheduleRestrictionDbMapper::toScheduleRestriction)
    }
}
