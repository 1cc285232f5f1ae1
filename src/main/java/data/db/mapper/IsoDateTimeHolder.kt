/*
 * Exposes the standard ISO date-time formatter, whose offset and zone parts are optional.
 */
package data.db.mapper

import java.time.format.DateTimeFormatter

class IsoDateTimeHolder {
    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME
}
