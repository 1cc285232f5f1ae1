package app.util

import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

/**
 * Converts between the java.util.Date values of the legacy database rows and ZonedDateTime. Dates
 * read back are in the device's zone.
 */
object DateConverter {
    fun toZonedDateTime(date: Date): ZonedDateTime = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())

    fun toDate(dateTime: ZonedDateTime): Date = Date.from(dateTime.toInstant())
}
