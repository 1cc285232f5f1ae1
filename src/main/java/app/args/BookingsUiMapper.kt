package app.args

import android.content.res.Resources
import app.model.AddressDetails
import java.text.NumberFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Formats the figures, dates and addresses of the ride summary. */
class BookingsUiMapper(val resources: Resources) {

    val addressFormatter = AddressFormatter()

    /** "16/12/2026 14:00 – 14:35"; the end keeps its date when it falls on another day. */
    fun formatRange(start: ZonedDateTime, end: ZonedDateTime): String {
        val from = start.format(DATE_TIME)
        if (end == start) return from
        val to = end.format(if (end.toLocalDate() == start.toLocalDate()) TIME else DATE_TIME)
        return "$from – $to"
    }

    /** The label of an address, or its lines when it has none. */
    class AddressFormatter {
        fun format(address: AddressDetails): String =
            address.label ?: listOfNotNull(
                address.line1,
                listOfNotNull(address.postalCode, address.city).joinToString(" ").ifBlank { null },
            ).joinToString(", ")
    }

    companion object {
        private val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
        private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        fun format(value: Int): String = NumberFormat.getIntegerInstance(Locale.FRANCE).format(value)
    }
}
