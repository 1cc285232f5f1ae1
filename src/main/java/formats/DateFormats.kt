package formats

import java.time.format.DateTimeFormatter

/** Date formats of the backend's answers. */
object DateFormats {

    /** A date and time with its offset, e.g. 2024-05-01T10:30:00+0200. */
    val zonedDatetime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
}
