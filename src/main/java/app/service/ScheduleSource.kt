/*
 * Answers a yes-or-no question about one ZonedDateTime, suspending until it has the answer.
 */
package app.service

import java.time.ZonedDateTime

interface ScheduleSource {
    suspend fun loadSchedule(date: ZonedDateTime): Boolean

}
