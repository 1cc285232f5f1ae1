/*
 * Provides an ISO-like date-time formatter with a numeric zone offset.
 */
package app.injection3

import java.time.format.DateTimeFormatter
import dagger.internal.Factory
import dagger.internal.Preconditions

class IsoDateTimeFormatterFactory : Factory<DateTimeFormatter> {
    override fun get(): DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").also { Preconditions.checkNotNullFromProvides(it) }
}
