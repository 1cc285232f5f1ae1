/*
 * Bundles a ScheduleRestrictionMapper with a Logger and declares no behaviour itself.
 */
package app.data.mapper

import app.log.Logger

class ScheduleRestrictionMapper2(
    val scheduleRestrictionMapper: ScheduleRestrictionMapper,
    val logger: Logger
)
