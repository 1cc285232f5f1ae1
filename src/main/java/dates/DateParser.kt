package dates

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Reads the backend's dates. */
object DateParser {

    /** [text] read with [formatter]; throws a DateTimeParseException when it does not match. */
    fun parse(formatter: DateTimeFormatter, text: String): ZonedDateTime = ZonedDateTime.parse(text, formatter)
}
