package app.injection3

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class ShortDateFormatterFactory : Vb.e_2<DateTimeFormatter> {
    /**
     * The date pattern comes from the default locale at the time the formatter is created.
     */
    override fun get(): DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).also { Vb.h_2.c(it) }
}
