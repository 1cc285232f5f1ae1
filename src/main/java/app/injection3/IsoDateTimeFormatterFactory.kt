package app.injection3

import java.time.format.DateTimeFormatter

class IsoDateTimeFormatterFactory : Vb.e_2<DateTimeFormatter> {
    /**
     * Z prints the offset without a colon, e.g. +0100, and no fractional seconds are printed.
     */
    override fun get(): DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").also { Vb.h_2.c(it) }
}
