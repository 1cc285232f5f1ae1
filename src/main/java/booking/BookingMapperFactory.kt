package booking

import app.data.mapper.AvailabilityMapper
import app.data.mapper.BookingMapper
import app.data.mapper.PoiTypeMapper
import app.log.Logger
import dagger.internal.Factory
import data.db.mapper.AvailabilityDbMapper
import data.db.mapper.OptionDbMapper
import data.db.mapper.PoiTypeDbMapper
import javax.inject.Provider
import tws.StringDelimitedListMapper

/**
 * Builds the ride options' mapper: options and POI types read from the backend and the legacy
 * database, their availabilities logged through [loggerProvider]'s logger; a new one on each get.
 */
class BookingMapperFactory(
    private val loggerProvider: Provider<Logger>,
) : Factory<BookingMapper> {
    override fun get(): BookingMapper {
        val stringDelimitedListMapper = StringDelimitedListMapper()
        return BookingMapper(
            OptionDbMapper(PoiTypeDbMapper(), stringDelimitedListMapper),
            PoiTypeMapper(),
            stringDelimitedListMapper,
            AvailabilityDbMapper(loggerProvider.get()),
            AvailabilityMapper(),
        )
    }
}
