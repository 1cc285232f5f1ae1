package app.data.mapper

import java.time.ZonedDateTime

/**
 * Parses an ISO 8601 date-time (date, time-of-day, offset, time zone region) contained in this
 * string to a [ZonedDateTime].
 *
 * @return the parsed date-time
 */
fun String.parseZonedDateTime(): ZonedDateTime {
    // Throws DateTimeParseException when the string does not follow the ISO zoned format.
    return ZonedDateTime.parse(this)
}
