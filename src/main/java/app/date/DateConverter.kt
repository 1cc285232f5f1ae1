package app.date

import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

/** Converts the legacy [Date]s to zoned dates. */
object DateConverter {

    /** [date] in the device's time zone. */
    fun toZonedDateTime(date: Date): ZonedDateTime = date.toInstant().atZone(ZoneId.systemDefault())

    /** The same instant as a legacy [Date], as the legacy database stores it. */
    fun toDate(dateTime: ZonedDateTime): Date = Date.from(dateTime.toInstant())
}
