/*
 * Provides a short date formatter whose style follows the default locale.
 */
package app.injection3

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import dagger.internal.Factory
import dagger.internal.Preconditions

class ShortDateFormatterFactory : Factory<DateTimeFormatter> {
    override fun get(): DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).also { Preconditions.checkNotNullFromProvides(it) }
}
