package app.util

import java.time.format.DateTimeFormatter

/**
 * Date-time forms the backend writes, e.g. "2028-10-01T02:00:00+0200" (offset without a colon).
 */
object DateFormats {
    /** The zoned date-times of the XML API ("...Tz" values such as the terms acceptance date). */
    val zonedDatetime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    /** Expiration dates of the loyalty promotion codes. */
    val expirationDate: DateTimeFormatter = zonedDatetime
}
