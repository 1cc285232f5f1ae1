/*
 * Converts raw schedule restrictions into ScheduleRestriction values tagged with the given type.
 * Each raw start and end string is decoded into a weekday and time of day. Entries whose start or
 * end cannot be decoded are dropped, but every entry is logged.
 */
package app.data.mapper

import app.log.Logger
import app.model.RestrictionType
import app.model.ScheduleRestriction
import app.model.WeekDayTime
import fr.quarevan.app.data.net.entity.hub.RScheduleRestriction
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class ScheduleRestrictionMapper(
    private val logger: Logger,
) {
    /**
     * The output keeps input order. An empty input gives an empty list.
     */
    fun toScheduleRestrictions(
        models: List<RScheduleRestriction>,
        type: RestrictionType,
    ): ArrayList<ScheduleRestriction> {
        return ArrayList<ScheduleRestriction>().apply {
            models.forEach { from ->
                val start = parseDayTime(from.start)
                val end = parseDayTime(from.end)
                val scheduleRestriction = if (start != null && end != null) {
                    ScheduleRestriction(start, end, type)
                } else {
                    null
                }
                logger.debug("onMapScheduleRestrictions: from: $from to: $scheduleRestriction")
                scheduleRestriction?.let { add(it) }
            }
        }
    }

    companion object {
        /**
         * Expects one day digit followed by four time digits. find matches anywhere in the string,
         * so surrounding characters are ignored.
         */
        private val timeRegex = "(\\d)(\\d{2}\\d{2})".toRegex()
        private val timeFormatter = DateTimeFormatter.ofPattern("HHmm")

        private fun parseDayTime(s: String): WeekDayTime? {
            val match = timeRegex.find(s) ?: return null
            // Day digit 0 maps to MONDAY through DayOfWeek.of(0 + 1). Example: "11430" gives
            // TUESDAY at 14:30. Digits 7 to 9 make DayOfWeek.of throw, and an invalid time such as
            // "2599" makes LocalTime.parse throw.
            val day = match.groupValues[1]
            val time = match.groupValues[2]
            return WeekDayTime(
                DayOfWeek.of(day.toInt() + 1),
                LocalTime.parse(time, timeFormatter)
            )
        }
    }
}
