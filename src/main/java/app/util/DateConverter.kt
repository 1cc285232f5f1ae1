package app.util

import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

/**
 * Converts the legacy java.util.Date values (parsed loyalty dates, ORMLite columns) to
 * ZonedDateTime in the device's time zone.
 */
object DateConverter {
    fun toZonedDateTime(date: Date): ZonedDateTime = date.toInstant().atZone(ZoneId.systemDefault())
}
