package app.data.mapper

import app.log.Logger
import app.network.BaseUrlHolder
import java.time.format.DateTimeFormatter

/** What FormatterProvider builds: the logger, the base URL, the placeholder mapper and the ISO date format. */
class LoyaltyLoader(
    val logger: Logger,
    val baseUrlHolder: BaseUrlHolder,
    val placeholderMapper: PlaceholderMapper,
    val dateTimeFormatter: DateTimeFormatter,
)
