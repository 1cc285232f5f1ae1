package data.db.mapper

/**
 * Bundles the partner mapper and the partner service mapper into one dependency.
 */
internal class PartnerDbMappers(
    val partnerDbMapper: PartnerDbMapper,
    val partnerServiceDbMapper: ScheduleVehicleDbMappers
)
