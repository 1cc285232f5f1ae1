/*
 * Weekly start-to-end restriction window whose entity key joins the start and end strings.
 */
package app.model

import fr.quarevan.app.data.model.AbsModelEntity

data class ScheduleRestriction(
        val start: WeekDayTime,
        val end: WeekDayTime,
        val type: RestrictionType
) : AbsModelEntity("$start$end")
