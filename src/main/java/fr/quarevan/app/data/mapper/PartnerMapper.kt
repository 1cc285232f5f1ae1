package fr.quarevan.app.data.mapper

import app.data.mapper.ScheduleRestrictionMapper
import app.log.Logger

/**
 * What PartnerRepository maps a partner list with: the schedule restriction mapper for the
 * services' time windows, and the logger it reports skipped entries to.
 */
class PartnerMapper(
    val logger: Logger,
    val scheduleRestrictionMapper: ScheduleRestrictionMapper,
)
