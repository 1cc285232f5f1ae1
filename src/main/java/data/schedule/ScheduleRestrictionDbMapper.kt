package data.schedule

import app.model.RestrictionType
import app.model.ScheduleRestriction
import app.model.WeekDayTime
import fr.quarevan.app.data.db.model.ScheduleRestrictionOrmLite
import java.time.DayOfWeek
import java.time.LocalTime

/**
 * Reads a stored schedule restriction of a partner service back: its days as the [DayOfWeek]
 * names, its times as ISO local times, and its type as the ordinal of [RestrictionType], as the
 * partner sync writes them.
 */
class ScheduleRestrictionDbMapper {

    fun toScheduleRestriction(entity: ScheduleRestrictionOrmLite) = ScheduleRestriction(
        start = WeekDayTime(DayOfWeek.valueOf(entity.startDay), LocalTime.parse(entity.startTime)),
        end = WeekDayTime(DayOfWeek.valueOf(entity.endDay), LocalTime.parse(entity.endTime)),
        type = RestrictionType.entries[entity.type],
    )
}
