package data.db.mapper

import schedule.ScheduleRestrictionDbMapper

/**
 * Holds the schedule-restriction and vehicle mappers and declares no members of its own.
 */
class ScheduleVehicleDbMappers(private val scheduleRestrictionDbMapper: ScheduleRestrictionDbMapper,
                               private val vehicleDbMapper: VehicleDbMapper) {


}
